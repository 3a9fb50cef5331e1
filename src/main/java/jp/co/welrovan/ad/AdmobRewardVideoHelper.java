/*
 * Runs the AdMob rewarded video through the BaseHelper cycle, with this object as the SDK
 * listener. init stores the unit id and starts a load. The loaded callback makes the helper ready,
 * and a failure during loading marks it failed. onRewarded sets the reward flag. Closing the ad
 * reports the result through finish and then loads the next ad. start retries a load that failed.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

// AdMob リワード動画 (ヘルパー自身が SDK のリスナー)
public class AdmobRewardVideoHelper extends BaseHelper implements RewardedVideoAdListener {
	private static final String TAG = "AdmobRewardVideoHelper";
	private RewardedVideoAd mAd;
	private String mUnitId;

	public void init(String unitId, Activity activity, MovieAdFinishListener listener) {
		mUnitId = unitId;
		mListener = listener;
		mAd = MobileAds.getRewardedVideoAdInstance(activity);
		mAd.setRewardedVideoAdListener(this);
		load();
	}

	private void load() {
		mState = STATE_LOADING;
		mAd.loadAd(mUnitId, new AdRequest.Builder().build());
	}

	public void show(int req_code) {
		if (begin(isReady(), req_code)) mAd.show();
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		Log.d(TAG, "onRewardedVideoAdLoaded");
		mState = STATE_READY;
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		Log.d(TAG, "onRewardedVideoAdFailedToLoad " + errorCode);
		// Only a load still in progress can become failed, so a late failure cannot override the
		// ready or playing state.
		if (mState == STATE_LOADING) mState = STATE_FAILED;
	}

	@Override
	public void onRewardedVideoAdOpened() {
		Log.d(TAG, "onRewardedVideoAdOpened");
	}

	@Override
	public void onRewardedVideoStarted() {
		Log.d(TAG, "onRewardedVideoStarted");
	}

	@Override
	public void onRewarded(RewardItem item) {
		Log.d(TAG, "onRewarded");
		mRewarded = true;
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
	}

	@Override
	public void onRewardedVideoAdClosed() {
		Log.d(TAG, "onRewardedVideoAdClosed");
		// finish notifies the listener before load sets the loading state again and requests the
		// next ad. The result for this show is therefore delivered before the next request starts.
		finish();
		load();
	}

	// 読み込みに失敗していたら再読み込み
	public void start() {
		if (mState == STATE_FAILED) load();
	}

	public void resume() {
		mAd.resume();
	}

	public void pause() {
		mAd.pause();
	}

	// RewardedVideoAd に stop はない
	public void stop() {
	}

	public void destroy() {
		mAd.destroy();
	}
}
