/*
 * Plays Vungle ads through the BaseHelper cycle using the VunglePub instance from getInstance.
 * Readiness follows onAdPlayableChanged, which is ignored while an ad plays so that it cannot drop
 * the playing state. onAdEnd turns wasSuccessfulView into the reward flag and reports it through
 * finish.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import jp.co.welrovan.pcloset.R;

// Vungle 動画リワード (次の広告は SDK が自動で読み込む)
public class VungleHelper extends BaseHelper implements EventListener {
	private static final String TAG = "VungleHelper";
	private final VunglePub mVunglePub = VunglePub.getInstance();

	public void init(Activity activity, MovieAdFinishListener listener) {
		mListener = listener;
		mVunglePub.init(activity, activity.getString(R.string.vungle_app_id));
		mVunglePub.setEventListeners(this);
	}

	public void show(int req_code) {
		if (begin(isReady(), req_code)) mVunglePub.playAd();
	}

	@Override
	public void onAdPlayableChanged(boolean isAdPlayable) {
		Log.d(TAG, "onAdPlayableChanged " + isAdPlayable);
		if (mState != STATE_PLAYING) mState = isAdPlayable ? STATE_READY : STATE_LOADING;
	}

	@Override
	public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
		Log.d(TAG, "onAdEnd " + wasSuccessfulView);
		mRewarded = wasSuccessfulView;
		finish();
	}

	public void resume() {
		mVunglePub.onResume();
	}

	public void pause() {
		mVunglePub.onPause();
	}
}
