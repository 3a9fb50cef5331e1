/*
 * Keeps one static full-screen WebView over the activity's content, together with the is_show flag
 * that tracks it. On the UI thread, loadurl creates and attaches the view on first use, or reuses
 * it, and then loads the URL. goBack steps back through the view's history. When there is no
 * history left, goBack detaches and destroys the view and clears the flag. goBack therefore needs
 * an earlier loadurl.
 */
package jp.co.welrovan.game;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// レコメンデーションエリア: ゲームの上に全画面の WebView を出す
public class RecmWebView {

	private static final String TAG = "RecmWebView";
	public static boolean is_show = false;
	private static WebView webView;

	public static void loadurl(final Activity activity, final String url) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "loadurl: " + url);
				if (webView == null) {
					webView = new WebView(activity);
					webView.getSettings().setJavaScriptEnabled(true);
					webView.setWebViewClient(new WebViewClient());
					activity.addContentView(webView, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
				webView.loadUrl(url);
				is_show = true;
			}
		});
	}

	// 戻るボタン: 履歴を戻る、戻れなければ閉じる
	public static void goBack() {
		if (webView.canGoBack()) {
			webView.goBack();
			return;
		}
		Log.i(TAG, "close");
		((ViewGroup) webView.getParent()).removeView(webView);
		webView.destroy();
		webView = null;
		is_show = false;
	}
}
