// Stand-in for the maio SDK (jp.maio.sdk.android): every zone can show once initialized; a shown zone
// plays, closes, then loads its next ad. No network.
package jp.maio.sdk.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class MaioAds {
	private static boolean sReady;
	private static final Set<String> sPlaying = new HashSet<String>();
	private static MaioAdsListener sListener;

	public static void init(Activity activity, String mediaId, MaioAdsListener listener) {
		sListener = listener;
		sReady = false;
		sPlaying.clear();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				sReady = true;
			}
		});
	}

	public static boolean canShow(String zoneId) {
		return sReady && !sPlaying.contains(zoneId);
	}

	public static void show(final String zoneId) {
		sPlaying.add(zoneId);
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				sListener.onFinishedAd(30, false, 30, zoneId);
				sListener.onClosedAd(zoneId);
				handler.post(new Runnable() {
					public void run() {
						sPlaying.remove(zoneId);
					}
				});
			}
		});
	}
}
