// Stand-in for the AdColony SDK (com.jirbo.adcolony): every configured zone fills at once, no network.
package com.jirbo.adcolony;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdColony {
	static final Set<String> sReady = new HashSet<String>();

	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	public static void configure(Activity activity, String clientOptions, String appId, final String... zoneIds) {
		sReady.clear();
		post(new Runnable() {
			public void run() {
				sReady.addAll(Arrays.asList(zoneIds));
			}
		});
	}

	public static String statusForZone(String zoneId) {
		// Only "active" or "loading" is returned here, even for unconfigured zones; the real SDK
		// has further statuses.
		return sReady.contains(zoneId) ? "active" : "loading";
	}

	public static void resume(Activity activity) {
		Log.d("AdColony", "resume");
	}

	public static void pause() {
		Log.d("AdColony", "pause");
	}
}
