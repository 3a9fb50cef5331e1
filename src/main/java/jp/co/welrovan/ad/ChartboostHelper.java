/*
 * Handles every Chartboost location in one helper. It chooses between rewarded video calls and
 * interstitial calls by comparing the location with the reward location read at init. init starts
 * the SDK with the app id and signature and installs a delegate. Completing a rewarded video sets
 * the reward flag, and dismissing either kind of ad recaches that same location. The lifecycle
 * methods pass the activity saved at init on to Chartboost.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import jp.co.welrovan.pcloset.R;

// Chartboost: リワード動画のロケーションと、インタースティシャルのロケーション (起動時 / ストーリー終了時)
// 動画は閉じたとき onAdFinished, インタースティシャルは閉じたとき onCloseEndCard を通知する
public class ChartboostHelper extends BaseHelper {
	private static final String TAG = "ChartboostHelper";
	private Activity mActivity;
	private String mRewardLocation;

	public void init(Activity activity, MovieAdFinishListener listener) {
		mActivity = activity;
		mListener = listener;
		mRewardLocation = activity.getString(R.string.chartboost_location_reward_movie);
		Chartboost.startWithAppId(activity, activity.getString(R.string.chartboost_app_id),
				activity.getString(R.string.chartboost_app_signature));
		Chartboost.setDelegate(new ChartboostDelegate() {
			@Override
			public void didCompleteRewardedVideo(String location, int reward) {
				Log.d(TAG, "didCompleteRewardedVideo " + location);
				mRewarded = true;
			}

			@Override
			public void didDismissRewardedVideo(String location) {
				finish();
				cacheAd(location);
			}

			@Override
			public void didDismissInterstitial(String location) {
				Log.d(TAG, "didDismissInterstitial " + location);
				// Interstitials end here without calling finish, so no onAdFinished is sent for
				// them; the listener hears only onCloseEndCard.
				mListener.onCloseEndCard();
				cacheAd(location);
			}
		});
		Chartboost.onCreate(activity);
	}

	public int getState(String location) {
		// Readiness comes from the SDK cache, not from mState, so a location becomes ready again
		// once the recache started in the delegate completes.
		boolean cached = location.equals(mRewardLocation) ? Chartboost.hasRewardedVideo(location) : Chartboost.hasInterstitial(location);
		return cached ? STATE_READY : STATE_LOADING;
	}

	public boolean isReady(String location) {
		return getState(location) == STATE_READY;
	}

	public void show(String location, int req_code) {
		if (!begin(isReady(location), req_code)) return;
		if (location.equals(mRewardLocation)) Chartboost.showRewardedVideo(location);
		else Chartboost.showInterstitial(location);
	}

	public void cacheAd(String location) {
		if (location.equals(mRewardLocation)) Chartboost.cacheRewardedVideo(location);
		else Chartboost.cacheInterstitial(location);
	}

	public void start() {
		Chartboost.onStart(mActivity);
	}

	public void resume() {
		Chartboost.onResume(mActivity);
	}

	public void pause() {
		Chartboost.onPause(mActivity);
	}

	public void stop() {
		Chartboost.onStop(mActivity);
	}

	public void destroy() {
		Chartboost.onDestroy(mActivity);
	}
}
