// Stand-in for the IGAWorks LiveOps push SDK (not served): no network; logs what it would send.
package com.igaworks.liveops;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

public class IgawLiveOps {

	private static final String TAG = "IgawLiveOps";

	public static void initialize(Context context) {
		Log.i(TAG, "initialize");
	}

	public static void setNotificationIconStyle(Context context, String smallIconName, String largeIconName, int color) {
		Resources res = context.getResources();
		int small = res.getIdentifier(smallIconName, "drawable", context.getPackageName());
		int large = res.getIdentifier(largeIconName, "drawable", context.getPackageName());
		Log.i(TAG, "setNotificationIconStyle: small=" + smallIconName + "(0x" + Integer.toHexString(small)
				+ ") large=" + largeIconName + "(0x" + Integer.toHexString(large)
				+ ") color=#" + Integer.toHexString(color));
	}

	public static void resume(Context context) {
		Log.i(TAG, "resume");
	}
}
