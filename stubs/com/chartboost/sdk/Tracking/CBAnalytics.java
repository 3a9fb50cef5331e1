// Stand-in for Chartboost's purchase tracking (not served): no network; logs what it would send.
package com.chartboost.sdk.Tracking;

import android.util.Log;

public class CBAnalytics {

	public static void trackInAppGooglePlayPurchaseEvent(String title, String description, String price,
			String currency, String productID, String purchaseData, String purchaseSignature) {
		Log.i("CBAnalytics", "trackInAppGooglePlayPurchaseEvent: " + productID + " " + price + " " + currency
				+ " title=" + title + " description=" + description
				+ " data=" + purchaseData + " signature=" + purchaseSignature);
	}
}
