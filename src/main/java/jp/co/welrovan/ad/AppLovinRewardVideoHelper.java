/*
 * Runs the AppLovin incentivized interstitial through the BaseHelper cycle, with this object as
 * its load, reward, playback and display listener. init preloads an ad. adReceived makes the
 * helper ready, and a failed receive during loading marks it failed, which start retries. The
 * reward flag comes from whether the video was fully watched. adHidden reports the result through
 * finish and preloads the next ad. The reward validation callbacks only log or do nothing, so they
 * never change the result.
 */
package jp.co.welrovan.ad;

import java.util.Map;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

// AppLovin リワード動画 (ヘルパー自身が SDK の各リスナー)
public class AppLovinRewardVideoHelper extends BaseHelper implements AppLovinAdLoadListener,
		AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener, AppLovinAdDisplayListener {
	private static final String TAG = "AppLovinRewardVideo";
	private Activity mActivity;
	private AppLovinIncentivizedInterstitial mAd;

	public void init(Activity activity, MovieAdFinishListener listener) {
		mActivity = activity;
		mListener = listener;
		mAd = AppLovinIncentivizedInterstitial.create(activity);
		load();
	}

	private void load() {
		mState = STATE_LOADING;
		mAd.preload(this);
	}

	public void show(int req_code) {
		// This object is passed for all three listener arguments, which is how videoPlaybackEnded
		// and adHidden are reached for this show.
		if (begin(isReady(), req_code)) mAd.show(mActivity, this, this, this);
	}

	@Override
	public void adReceived(AppLovinAd ad) {
		Log.d(TAG, "adReceived");
		mState = STATE_READY;
	}

	@Override
	public void failedToReceiveAd(int errorCode) {
		Log.d(TAG, "failedToReceiveAd " + errorCode);
		// Only a preload still in progress can become failed, so a late failure cannot override
		// the ready or playing state.
		if (mState == STATE_LOADING) mState = STATE_FAILED;
	}

	@Override
	public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
		Log.d(TAG, "userRewardVerified");
	}

	@Override
	public void userOverQuota(AppLovinAd ad, Map<String, String> response) {
	}

	@Override
	public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
	}

	@Override
	public void validationRequestFailed(AppLovinAd ad, int errorCode) {
	}

	@Override
	public void videoPlaybackBegan(AppLovinAd ad) {
	}

	// 最後まで見たら報酬
	@Override
	public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
		Log.d(TAG, "videoPlaybackEnded " + fullyWatched);
		mRewarded = fullyWatched;
	}

	@Override
	public void adDisplayed(AppLovinAd ad) {
		Log.d(TAG, "adDisplayed");
	}

	@Override
	public void adHidden(AppLovinAd ad) {
		Log.d(TAG, "adHidden");
		finish();
		load();
	}

	// 読み込みに失敗していたら再読み込み
	public void start() {
		if (mState == STATE_FAILED) load();
	}

	// AppLovinIncentivizedInterstitial に resume / pause / stop はない
	public void resume() {
	}

	public void pause() {
	}

	public void stop() {
	}
}
