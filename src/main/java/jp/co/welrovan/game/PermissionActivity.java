/*
 * Only holds a static Context set through setContext; the activity itself adds no behavior.
 */
package jp.co.welrovan.game;

import android.app.Activity;
import android.content.Context;

public class PermissionActivity extends Activity {

	private static Context context;

	public static void setContext(Context context) {
		PermissionActivity.context = context;
	}
}
