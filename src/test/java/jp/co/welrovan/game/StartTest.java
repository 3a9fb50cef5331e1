/*
 * Robolectric test that checks the views MainActivity's onCreate leaves under the content frame,
 * then runs the activity through pause, stop and destroy.
 */
package jp.co.welrovan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import jp.co.welrovan.pcloset.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

public class StartTest extends GameTestBase {

	// onCreate lays the game's layers over the engine's surface; the lifecycle runs through.
	@Test
	public void startAddsLayersAndRunsThroughLifecycle() {
		// Children are checked by position. Child 0 must be the GL surface, child 1 invisible,
		// children 2 and 3 frames whose first child is a LinearLayout, and child 6 a group
		// wrapping the invisible WebView root. Reordering the addView calls in onCreate breaks
		// these checks.
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(View.INVISIBLE, content.getChildAt(1).getVisibility());
		assertTrue(((FrameLayout) content.getChildAt(2)).getChildAt(0) instanceof LinearLayout);
		assertTrue(((FrameLayout) content.getChildAt(3)).getChildAt(0) instanceof LinearLayout);
		ViewGroup amoadRoot = (ViewGroup) ((ViewGroup) content.getChildAt(6)).getChildAt(0);
		assertEquals(View.INVISIBLE, amoadRoot.getVisibility());
		assertTrue(amoadRoot.getChildAt(0) instanceof WebView);
		for (int id : new int[] { R.id.adg_rect, R.id.adg_inter_one, R.id.adg_inter_two, R.id.adg_header, R.id.adg_footer }) {
			assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
		}
		Button one = activity.findViewById(R.id.adg_inter_one_close);
		Button two = activity.findViewById(R.id.adg_inter_two_close);
		// Both interstitial close buttons must already have click listeners right after start.
		assertTrue(one.hasOnClickListeners() && two.hasOnClickListeners());
		controller.pause().stop().destroy();
		assertTrue(activity.isDestroyed());
	}
}
