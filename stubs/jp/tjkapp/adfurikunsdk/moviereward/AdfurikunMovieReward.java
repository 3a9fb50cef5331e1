// Stand-in for the Adfurikun movie reward SDK (jp.tjkapp.adfurikunsdk.moviereward):
// prepared at once after creation and again after each play, no network.
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdfurikunMovieReward {
	private static final String TAG = "AdfurikunMovieReward";
	private AdfurikunMovieRewardListener mListener;

	public AdfurikunMovieReward(String appId, Activity activity) {
		post(false);
	}

	private void post(final boolean play) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (play) {
					mListener.onFinishedPlaying();
					mListener.onAdClose();
				}
				mListener.onPrepareSuccess();
			}
		});
	}

	public void setAdfurikunMovieRewardListener(AdfurikunMovieRewardListener listener) {
		mListener = listener;
	}

	public void play() {
		post(true);
	}

	public void onStart() {
		Log.d(TAG, "onStart");
	}

	public void onResume() {
		Log.d(TAG, "onResume");
	}

	public void onPause() {
		Log.d(TAG, "onPause");
	}

	public void onDestroy() {
		Log.d(TAG, "onDestroy");
	}
}
