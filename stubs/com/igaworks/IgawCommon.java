// Stand-in for the IGAWorks SDK's common entry (not served): no network; logs what it would send.
package com.igaworks;

import android.content.Context;
import android.util.Log;

public class IgawCommon {

	private static final String TAG = "IgawCommon";

	public static void setUserId(Context context, String userId) {
		Log.i(TAG, "setUserId: " + userId);
	}

	public static void startSession(Context context) {
		Log.i(TAG, "startSession");
	}

	public static void endSession() {
		Log.i(TAG, "endSession");
	}
}
