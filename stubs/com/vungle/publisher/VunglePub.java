// Stand-in for the Vungle SDK (com.vungle.publisher): an ad is playable at once after init, no network.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VunglePub {
	private static final VunglePub sInstance = new VunglePub();
	private EventListener[] mListeners = {};

	public static VunglePub getInstance() {
		return sInstance;
	}

	private void post(final boolean play) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (EventListener l : mListeners) {
					// Each playAd reports a full, unclicked view at once, whereas the real SDK
					// reports what the user actually did.
					if (play) l.onAdEnd(true, false);
					l.onAdPlayableChanged(true);
				}
			}
		});
	}

	public boolean init(Context context, String appId) {
		post(false);
		return true;
	}

	public void setEventListeners(EventListener... listeners) {
		mListeners = listeners;
	}

	public void playAd() {
		post(true);
	}

	public void onResume() {
		Log.d("VunglePub", "onResume");
	}

	public void onPause() {
		Log.d("VunglePub", "onPause");
	}
}
