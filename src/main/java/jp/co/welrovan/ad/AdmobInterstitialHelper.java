/*
 * Loads and shows one AdMob interstitial, tracking readiness in its own loaded flag rather than in
 * BaseHelper state. initAdmobInterstatial must run before the other methods, because they all use
 * the interstitialAd it creates. The listener it installs sets loaded when an ad loads and
 * requests a new ad whenever one is closed.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

// AdMobのインタースティシャル
public class AdmobInterstitialHelper {
	private static final String TAG = "AdmobInterstitial";
	private Activity activity;
	InterstitialAd interstitialAd;
	private boolean loaded = false;

	public AdmobInterstitialHelper(Activity activity) {
		this.activity = activity;
	}

	public void initAdmobInterstatial(String unitId) {
		Log.i(TAG, "initAdmobInterstatial " + unitId);
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(unitId);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.i(TAG, "onAdLoaded");
				loaded = true;
			}

			@Override
			public void onAdClosed() {
				Log.i(TAG, "onAdClosed");
				// 次の広告を読み込む
				forceReloadAdmobInterstatial();
			}
		});
		forceReloadAdmobInterstatial();
	}

	public boolean isReadyAdmobInterstatial() {
		return loaded;
	}

	public void forceReloadAdmobInterstatial() {
		loaded = false;
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public void showAdmobInterstatial() {
		Log.i(TAG, "showAdmobInterstatial loaded=" + loaded);
		if (!loaded) return;
		// loaded is cleared before show, so a second call cannot show the same ad again. It
		// becomes true only after the reload started in onAdClosed finishes loading.
		loaded = false;
		interstitialAd.show();
	}
}
