package jp.co.welrovan.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Starts MainActivity as Android would, with the game's native side recorded by ShadowMainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMainActivity.class)
public abstract class GameTestBase {

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void startActivity() {
		// The list is static and cleared before setup, so calls made during startup stay visible
		// to the test.
		ShadowMainActivity.calls.clear();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** MainActivity keeps views in statics that only onDestroy lets go of, as one activity after another would. */
	@After
	public void destroyActivity() {
		// This is skipped when the test has already destroyed the activity.
		if (!activity.isDestroyed()) controller.pause().stop().destroy();
	}

	/** Runs what is posted to the main thread, as the game's UI thread would. */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
