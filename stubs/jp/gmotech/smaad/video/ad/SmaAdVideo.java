// Stand-in for the SmaAD video SDK: load fills at once; show plays through, then the end card closes. No network.
package jp.gmotech.smaad.video.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SmaAdVideo {
	private SmaAdVideoListener mListener;

	public SmaAdVideo(Activity activity, String zoneId) {
	}

	public void setListener(SmaAdVideoListener listener) {
		mListener = listener;
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				mListener.onLoaded();
			}
		});
	}

	public void show() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				mListener.onCompleted();
				mListener.onEndCardClosed();
			}
		});
	}

	public void onResume() {
		Log.d("SmaAdVideo", "onResume");
	}

	public void onPause() {
		Log.d("SmaAdVideo", "onPause");
	}
}
