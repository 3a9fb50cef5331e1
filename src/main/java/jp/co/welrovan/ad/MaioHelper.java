/*
 * Plays maio rewarded videos by zone id. init reads the zone list from resources and returns it,
 * for lookup by req_code and priority. The listener given to MaioAds.init sets the reward flag
 * unless the ad was skipped, and the close callback reports the result through finish. Readiness
 * comes only from MaioAds.canShow, so getState returns ready, loading, or unknown for a null zone,
 * and never failed.
 */
package jp.co.welrovan.ad;

import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.util.Log;

import jp.co.welrovan.pcloset.R;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListener;

// maio 動画リワード (ゾーン: 高優先 req_code 順, 続けて低優先 req_code 順)
public class MaioHelper extends BaseHelper {
	private static final String TAG = "MaioHelper";

	public List<String> init(Activity activity, MovieAdFinishListener listener) {
		mListener = listener;
		MaioAds.init(activity, activity.getString(R.string.maio_media_id), new MaioAdsListener() {
			@Override
			public void onFinishedAd(int playtime, boolean skipped, int duration, String zoneId) {
				Log.d(TAG, "onFinishedAd " + zoneId + " skipped=" + skipped);
				mRewarded = !skipped;
			}

			// 次の広告は SDK が自動で読み込む
			@Override
			public void onClosedAd(String zoneId) {
				finish();
			}
		});
		return Arrays.asList(activity.getResources().getStringArray(R.array.maio_zone_ids));
	}

	public int getState(String zoneId) {
		if (zoneId == null) return STATE_UNKNOWN;
		return MaioAds.canShow(zoneId) ? STATE_READY : STATE_LOADING;
	}

	public boolean isReady(String zoneId) {
		return getState(zoneId) == STATE_READY;
	}

	public void show(String zoneId, int req_code) {
		if (begin(isReady(zoneId), req_code)) MaioAds.show(zoneId);
	}

	// maio SDK にはライフサイクル呼び出しがない
	public void resume() {
	}

	public void pause() {
	}
}
