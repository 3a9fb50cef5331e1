// Stand-in for the IGAWorks Adbrix tracker (not served): no network; logs what it would send.
package com.igaworks.adbrix;

import android.util.Log;

public class IgawAdbrix {

	public static void buy(String productId) {
		Log.i("IgawAdbrix", "buy: " + productId);
	}
}
