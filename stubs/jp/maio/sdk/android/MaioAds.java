// Stand-in for the maio SDK (jp.maio.sdk.android): every zone can show once initialized, no network.
package jp.maio.sdk.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MaioAds {
	private static boolean sReady;
	private static MaioAdsListener sListener;

	public static void init(Activity activity, String mediaId, MaioAdsListener listener) {
		sListener = listener;
		sReady = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				sReady = true;
				sListener.onInitialized();
			}
		});
	}

	public static boolean canShow(String zoneId) {
		return sReady;
	}

	public static void show(final String zoneId) {
		sReady = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				sListener.onOpenAd(zoneId);
				sListener.onFinishedAd(30, false, 30, zoneId);
				sReady = true;
				sListener.onClosedAd(zoneId);
			}
		});
	}
}
