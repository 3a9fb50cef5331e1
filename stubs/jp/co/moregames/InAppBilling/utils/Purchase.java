/* Stand-in for the billing helper's purchase, as the stand-in store makes it (the signature is empty). */
package jp.co.moregames.InAppBilling.utils;

import org.json.JSONObject;

public class Purchase {
	private static int sOrders;
	private final String mSku, mPayload, mJson;

	Purchase(String sku, String developerPayload) {
		mSku = sku;
		mPayload = developerPayload;
		mJson = "{\"orderId\":\"standin." + (++sOrders) + "\",\"productId\":" + JSONObject.quote(sku)
				+ ",\"developerPayload\":" + JSONObject.quote(developerPayload) + "}";
	}

	public String getSku() {
		return mSku;
	}

	public String getSignature() {
		return "";
	}

	public String getOriginalJson() {
		return mJson;
	}

	public String getDeveloperPayload() {
		return mPayload;
	}

	@Override
	public String toString() {
		return "PurchaseInfo:" + mJson;
	}
}
