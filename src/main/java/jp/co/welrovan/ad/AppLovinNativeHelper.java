/*
 * Places an AppLovin MREC view in a LinearLayout the caller supplies and toggles its visibility.
 * init can be called again: it detaches and destroys the previous view before it creates a new
 * one. show, hide, resume and pause act on the view that init created last, so init must run
 * first.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;

// AppLovinのレクタングル(MREC)
public class AppLovinNativeHelper {
	private static final String TAG = "AppLovinNativeHelper";
	private Activity activity;
	AppLovinAdView adView;

	public AppLovinNativeHelper(Activity activity) {
		this.activity = activity;
	}

	public void setContext(Activity activity) {
		this.activity = activity;
	}

	public void init(LinearLayout root) {
		Log.i(TAG, "init");
		// 作り直すときは前のビューを外す
		if (adView != null) {
			((ViewGroup) adView.getParent()).removeView(adView);
			adView.destroy();
		}
		AppLovinAdSize size = AppLovinAdSize.MREC;
		float d = activity.getResources().getDisplayMetrics().density;
		adView = new AppLovinAdView(size, activity);
		adView.setVisibility(View.INVISIBLE);
		// The MREC size is given in dp, so it is multiplied by the display density and truncated
		// to an int. At density 2.0, a 300 by 250 MREC becomes 600 by 500 pixels.
		root.addView(adView, new ViewGroup.LayoutParams((int) (size.getWidth() * d), (int) (size.getHeight() * d)));
		adView.loadNextAd();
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
