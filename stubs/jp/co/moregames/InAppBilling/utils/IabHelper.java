/*
 * Stand-in for the in-app billing helper (IabHelper): talks to the stand-in Store, never to Google Play.
 * Asynchronous answers come on the main thread; after dispose() nothing answers.
 */
package jp.co.moregames.InAppBilling.utils;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class IabHelper {
	private static final String TAG = "IabHelper";

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}
	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}
	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}
	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}
	public interface OnConsumeMultiFinishedListener {
		void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mDebug, mSetupDone, mDisposed;
	private int mRequestCode;
	private String mSku, mPayload;
	private OnIabPurchaseFinishedListener mPurchaseListener;

	/**
	 * The key is ignored, so no purchase signature is ever checked; the real helper keeps it to
	 * verify signatures.
	 */
	public IabHelper(Context ctx, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
		mDebug = enable;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		post(() -> {
			mSetupDone = true;
			listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
		});
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		post(() -> listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory(true, null)));
	}

	public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
		// Here, calling before setup or after dispose throws IabException, whereas the real
		// helper's setup and dispose checks throw IllegalStateException.
		if (!mSetupDone || mDisposed) throw new IabException("IAB helper is not set up.");
		return inventory(querySkuDetails, moreSkus);
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		IabResult result = consume(purchase);
		post(() -> listener.onConsumeFinished(purchase, result));
	}

	public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
		List<IabResult> results = new ArrayList<>();
		for (Purchase p : purchases) results.add(consume(p));
		post(() -> listener.onConsumeMultiFinished(purchases, results));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		log("Launching buy intent for " + sku + ". Request code: " + requestCode);
		mSku = sku;
		mRequestCode = requestCode;
		mPurchaseListener = listener;
		mPayload = extraData;
		act.startActivityForResult(new Intent(Store.ACTION_BUY).putExtra("sku", sku), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		if (listener == null || requestCode != mRequestCode) return false;
		mPurchaseListener = null;
		// The outcome depends only on Store.paying and the result code, and data is ignored; the
		// real helper reads the purchase and its signature from data.
		if (Store.paying && resultCode == Activity.RESULT_OK) {
			Purchase p = new Purchase(mSku, mPayload);
			Store.owned.put(mSku, p);
			log("Purchase successful: " + p);
			listener.onIabPurchaseFinished(new IabResult(0, "Success"), p);
		} else {
			log("Purchase not paid: " + mSku);
			listener.onIabPurchaseFinished(new IabResult(1, "Purchase not paid (result code " + resultCode + ")"), null);
		}
		return true;
	}

	public void dispose() {
		mDisposed = true;
		mSetupDone = false;
		mPurchaseListener = null;
	}

	private IabResult consume(Purchase p) {
		if (Store.owned.remove(p.getSku()) == null) return new IabResult(8, "Item not owned: " + p.getSku());
		log("Consumed " + p.getSku());
		return new IabResult(0, "Successful consume of sku " + p.getSku());
	}

	// owned purchases, and (with details) the store's details of those SKUs and moreSkus
	private Inventory inventory(boolean details, List<String> moreSkus) {
		Inventory inv = new Inventory();
		inv.purchases.putAll(Store.owned);
		if (details) {
			List<String> skus = new ArrayList<>(Store.owned.keySet());
			if (moreSkus != null) skus.addAll(moreSkus);
			for (String sku : skus) {
				SkuDetails d = Store.products.get(sku);
				if (d != null) inv.details.put(sku, d);
			}
		}
		return inv;
	}

	private void post(Runnable r) {
		mHandler.post(() -> {
			if (!mDisposed) r.run();
		});
	}

	private void log(String msg) {
		if (mDebug) Log.d(TAG, msg);
	}
}
