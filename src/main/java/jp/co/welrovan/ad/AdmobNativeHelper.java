/*
 * Adds a 300 by 250 AdMob native express view to a LinearLayout the caller supplies, then toggles
 * its visibility. init must run first, because show, hide, resume and pause all use the view it
 * creates. The load starts while the view is invisible, so the ad stays hidden until show is
 * called, even after it has loaded.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

// AdMobネイティブ広告(レクタングル)
public class AdmobNativeHelper {
	private static final String TAG = "AdmobNativeHelper";
	private Activity activity;
	NativeExpressAdView adView;

	public AdmobNativeHelper(Activity activity) {
		this.activity = activity;
	}

	public void init(String unitId, LinearLayout root) {
		Log.i(TAG, "init " + unitId);
		adView = new NativeExpressAdView(activity);
		adView.setAdSize(new AdSize(300, 250));
		adView.setAdUnitId(unitId);
		adView.setVisibility(View.INVISIBLE);
		root.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		adView.loadAd(new AdRequest.Builder().build());
	}

	public void show() {
		adView.setVisibility(View.VISIBLE);
	}

	public void hide() {
		adView.setVisibility(View.INVISIBLE);
	}

	public void resume() {
		adView.resume();
	}

	public void pause() {
		adView.pause();
	}
}
