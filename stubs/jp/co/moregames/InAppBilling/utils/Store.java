/*
 * Stand-in for the store (Google Play) behind the billing helper, shared by all IabHelper instances.
 * It answers unpaid: nothing is owned and no purchase is paid unless a test's own call says so.
 */
package jp.co.moregames.InAppBilling.utils;

import java.util.HashMap;
import java.util.Map;

public class Store {
	/** Action of the buy screen that IabHelper.launchPurchaseFlow starts (extra "sku"). */
	public static final String ACTION_BUY = "jp.co.moregames.InAppBilling.utils.BUY";

	static final Map<String, SkuDetails> products = new HashMap<>();
	static final Map<String, Purchase> owned = new HashMap<>();
	static boolean paying;

	public static void addProduct(String sku, String title, String description, String price) {
		products.put(sku, new SkuDetails(sku, title, description, price));
	}

	public static void setPaying(boolean pay) {
		paying = pay;
	}

	public static void addOwnedPurchase(String sku, String developerPayload) {
		owned.put(sku, new Purchase(sku, developerPayload));
	}

	public static void reset() {
		products.clear();
		owned.clear();
		paying = false;
	}
}
