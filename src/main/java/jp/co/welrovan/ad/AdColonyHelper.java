/*
 * Plays AdColony rewarded videos by zone through the shared BaseHelper show-and-finish cycle. init
 * configures the SDK with the zone ids from resources and returns them, so callers can pick a zone
 * by req_code. show goes through begin, which reports an unshown finish when the zone is not
 * ready. onAdColonyAdAttemptFinished turns whether the ad was shown into the reward flag and calls
 * finish. resume and pause forward the activity lifecycle to the SDK.
 */
package jp.co.welrovan.ad;

import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.util.Log;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;

import jp.co.welrovan.pcloset.R;

// AdColony 動画リワード (ゾーンは req_code 順)
public class AdColonyHelper extends BaseHelper implements AdColonyAdListener {
	private static final String TAG = "AdColonyHelper";
	private Activity mActivity;

	public List<String> init(Activity activity, MovieAdFinishListener listener) {
		mActivity = activity;
		mListener = listener;
		String[] zones = activity.getResources().getStringArray(R.array.adcolony_zone_ids);
		AdColony.configure(activity, "version:1.0,store:google", activity.getString(R.string.adcolony_app_id), zones);
		return Arrays.asList(zones);
	}

	public int getState(String zoneId) {
		if (zoneId == null) return STATE_UNKNOWN;
		// Only the status string active counts as ready and every other status reads as loading,
		// so this getState never returns STATE_FAILED.
		return "active".equals(AdColony.statusForZone(zoneId)) ? STATE_READY : STATE_LOADING;
	}

	public boolean isReady(String zoneId) {
		return getState(zoneId) == STATE_READY;
	}

	// 再生後の次の広告は SDK が自動で読み込む
	public void show(String zoneId, int req_code) {
		if (begin(isReady(zoneId), req_code)) new AdColonyV4VCAd(zoneId).withListener(this).show();
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
		Log.d(TAG, "onAdColonyAdAttemptFinished shown=" + ad.shown());
		mRewarded = ad.shown();
		finish();
	}

	public void resume() {
		AdColony.resume(mActivity);
	}

	public void pause() {
		AdColony.pause();
	}
}
