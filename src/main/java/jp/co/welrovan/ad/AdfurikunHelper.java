/*
 * Runs the Adfurikun movie reward SDK through the BaseHelper cycle. init registers this object as
 * the SDK listener. onPrepareSuccess marks the helper ready, and show plays only when it is ready.
 * onFinishedPlaying sets the reward flag, and onAdClose reports the result through finish. start,
 * resume, pause and destroy pass the host activity's lifecycle on to the SDK.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import jp.co.welrovan.pcloset.R;
import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieReward;
import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieRewardListener;

// アドフリくん動画リワード (次の広告は SDK が自動で準備する)
public class AdfurikunHelper extends BaseHelper implements AdfurikunMovieRewardListener {
	private static final String TAG = "AdfurikunHelper";
	private AdfurikunMovieReward mReward;

	public void init(Activity activity, MovieAdFinishListener listener) {
		mListener = listener;
		mReward = new AdfurikunMovieReward(activity.getString(R.string.adfurikun_app_id), activity);
		mReward.setAdfurikunMovieRewardListener(this);
	}

	public void show(int req_code) {
		if (begin(isReady(), req_code)) mReward.play();
	}

	@Override
	public void onPrepareSuccess() {
		Log.d(TAG, "onPrepareSuccess");
		// A prepare callback that arrives during playback must not overwrite STATE_PLAYING.
		if (mState != STATE_PLAYING) mState = STATE_READY;
	}

	@Override
	public void onFinishedPlaying() {
		Log.d(TAG, "onFinishedPlaying");
		mRewarded = true;
	}

	@Override
	public void onAdClose() {
		Log.d(TAG, "onAdClose");
		finish();
	}

	public void start() {
		mReward.onStart();
	}

	public void resume() {
		mReward.onResume();
	}

	public void pause() {
		mReward.onPause();
	}

	public void destroy() {
		mReward.onDestroy();
	}
}
