/* Stand-in for the billing helper's inventory: owned purchases and product details, by SKU. */
package jp.co.moregames.InAppBilling.utils;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	final Map<String, Purchase> purchases = new HashMap<>();
	final Map<String, SkuDetails> details = new HashMap<>();

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}

	public SkuDetails getSkuDetails(String sku) {
		return details.get(sku);
	}

	public boolean hasDetails(String sku) {
		return details.containsKey(sku);
	}
}
