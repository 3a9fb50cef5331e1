package jp.co.welrovan.game;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: starts MainApplication, then takes the real MainActivity through create, start and
 * resume as Android would, prints its view tree and log, then pauses, stops and destroys it. Run
 * with mvn -q test -Dtest=MainActivityStart (the default test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainActivityStart.InstalledApplication.class)
public class MainActivityStart {

	/** Grants the manifest's INTERNET permission before MainApplication starts Adjust, as Android's installer does. */
	public static class InstalledApplication extends MainApplication {
		@Override
		public void onCreate() {
			// Logging goes to stdout so the activity's log prints along with the view tree.
			ShadowLog.stream = System.out;
			// This runs before super.onCreate because MainApplication starts Adjust there, and
			// Robolectric grants no permissions on its own.
			shadowOf(this).grantPermissions(Manifest.permission.INTERNET);
			super.onCreate();
		}
	}

	@Test
	public void start() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		System.out.println("== view tree");
		print(controller.get().getWindow().getDecorView(), "");
		// The activity is taken down fully so the views MainActivity keeps in statics are let go.
		controller.pause().stop().destroy();
	}

	private static void print(View v, String indent) {
		// Only app-package ids (top byte 0x7f) are named; framework and generated ids have no
		// entry name, and the lookup would throw for them.
		String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? " @id/" + v.getResources().getResourceEntryName(v.getId()) : "";
		String vis = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.INVISIBLE ? " (invisible)" : " (gone)";
		System.out.println(indent + v.getClass().getName() + id + vis);
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
		}
	}
}
