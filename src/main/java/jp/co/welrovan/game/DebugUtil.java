/*
 * Reads the debuggable bit from the application flags and logs it. isDebuggable stays false until
 * init runs.
 */
package jp.co.welrovan.game;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class DebugUtil {

	private static final String TAG = "DebugUtil";
	private static boolean isDebuggable = false;

	public static void init(Context context) {
		isDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		Log.i(TAG, "isDebuggable = " + isDebuggable);
	}
}
