// Stand-in for the Chartboost SDK (com.chartboost.sdk): a cached location fills at once; a shown one
// completes (rewarded video) and is dismissed. No network.
package com.chartboost.sdk;

import java.util.HashSet;
import java.util.Set;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static final Set<String> sCached = new HashSet<String>();
	private static ChartboostDelegate sDelegate;

	// video: rewarded video or interstitial; show: show or cache
	private static void post(final String location, final boolean video, final boolean show) {
		if (show) sCached.remove(location);
		// Callbacks arrive on a later main-looper turn with no ad played and a reward of 1, even
		// for a location that was never cached. The real SDK first shows an ad fetched over the
		// network.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (!show) {
					sCached.add(location);
				} else if (video) {
					sDelegate.didCompleteRewardedVideo(location, 1);
					sDelegate.didDismissRewardedVideo(location);
				} else {
					sDelegate.didDismissInterstitial(location);
				}
			}
		});
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		sCached.clear();
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		sDelegate = delegate;
	}

	public static void cacheInterstitial(String location) {
		post(location, false, false);
	}

	public static boolean hasInterstitial(String location) {
		return sCached.contains(location);
	}

	public static void showInterstitial(String location) {
		post(location, false, true);
	}

	public static void cacheRewardedVideo(String location) {
		post(location, true, false);
	}

	public static boolean hasRewardedVideo(String location) {
		return sCached.contains(location);
	}

	public static void showRewardedVideo(String location) {
		post(location, true, true);
	}

	public static void onCreate(Activity activity) {
		Log.d(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.d(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.d(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy");
	}
}
