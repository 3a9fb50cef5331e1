// Stand-in for the AMoAd SDK's web-view ad support (not served): no network; ad links open
// outside the web view.
package com.amoad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class AMoAdWeb {

	public static void prepareAd(Context context) {
		AMoAdLogger.getInstance().log("AMoAdWeb", "prepareAd");
	}

	public static boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) return false;
		AMoAdLogger.getInstance().log("AMoAdWeb", "open " + url);
		view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
		return true;
	}
}
