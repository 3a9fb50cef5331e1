/*
 * Plays one SmaAD zone through the BaseHelper cycle, with this object as the SDK listener. init
 * loads the first video, and onLoaded marks the helper ready. onCompleted sets the reward flag and
 * reports through finish at once. The next load waits for onEndCardClosed, which also sends
 * onCloseEndCard. Because finish sets the loading state, the helper is not ready between
 * completion and the next onLoaded.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import jp.co.welrovan.pcloset.R;
import jp.gmotech.smaad.video.ad.SmaAdVideo;
import jp.gmotech.smaad.video.ad.SmaAdVideoListener;

// SmaAD 動画リワード: 動画の後にエンドカードが出る
public class SmaADHelper extends BaseHelper implements SmaAdVideoListener {
	private static final String TAG = "SmaADHelper";
	private SmaAdVideo mVideo;

	public void init(Activity activity, MovieAdFinishListener listener) {
		mListener = listener;
		mVideo = new SmaAdVideo(activity, activity.getString(R.string.smaad_zone_id));
		mVideo.setListener(this);
		mVideo.load();
	}

	public void show(int req_code) {
		if (begin(isReady(), req_code)) mVideo.show();
	}

	@Override
	public void onLoaded() {
		Log.d(TAG, "onLoaded");
		mState = STATE_READY;
	}

	@Override
	public void onCompleted() {
		Log.d(TAG, "onCompleted");
		mRewarded = true;
		finish();
	}

	// エンドカードが閉じたら次を読み込む
	@Override
	public void onEndCardClosed() {
		Log.d(TAG, "onEndCardClosed");
		mListener.onCloseEndCard();
		mVideo.load();
	}

	public void resume() {
		mVideo.onResume();
	}

	public void pause() {
		mVideo.onPause();
	}
}
