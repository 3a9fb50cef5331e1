/*
 * Tests the screen jobs the game calls as statics on MainActivity: the recommendation web view and
 * the back key, local web panels placed and removed by id, the now-loading frame, the opening
 * movie, browser and mail intents, and saving a still to a file. Views are found by position under
 * android.R.id.content: child 1 is the now-loading frame, child 2 holds the local panel root and
 * child 3 the movie root. After a static call the tests idle so work posted to the main thread has
 * run. Callbacks to the game are read from ShadowMainActivity.calls.
 */
package jp.co.welrovan.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import jp.co.welrovan.pcloset.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

public class ScreenJobsTest extends GameTestBase {

	private ViewGroup content() {
		return (ViewGroup) activity.findViewById(android.R.id.content);
	}

	/**
	 * Returns the first child of content's i-th child, the container a screen job adds its views
	 * to.
	 */
	private ViewGroup root(int i) {
		return (ViewGroup) ((ViewGroup) content().getChildAt(i)).getChildAt(0);
	}

	/**
	 * Sends both down and up, as a real press does, then idles so any posted removal has run.
	 */
	private void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/**
	 * Pops the next started intent, so each call consumes one; "-" means nothing was started.
	 */
	private String started() {
		Intent i = shadowOf(activity).getNextStartedActivity();
		return i == null ? "-" : i.getAction() + " " + i.getData();
	}

	private String link(WebView v, String url) {
		return shadowOf(v).getWebViewClient().shouldOverrideUrlLoading(v, url) + " " + started();
	}

	/**
	 * Compares leftMargin, topMargin, width and height in that order.
	 */
	private static void box(View v, int... want) {
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) v.getLayoutParams();
		assertArrayEquals(want, new int[] {p.leftMargin, p.topMargin, p.width, p.height});
	}

	// Recommendation view over the game; back goes back in it, then closes it, then is normal
	@Test
	public void backKeyGoesBackInRecommendationViewThenClosesIt() {
		MainActivity.showRecmWebView("http://r.example/1");
		idle();
		// The view is added as the last child of content, so it lies over the game.
		View last = content().getChildAt(content().getChildCount() - 1);
		assertTrue(last instanceof WebView);
		WebView w = (WebView) last;
		assertEquals("http://r.example/1", shadowOf(w).getLastLoadedUrl());
		assertTrue(RecmWebView.is_show);
		// While the page can go back, the first back only calls goBack and the view stays
		// attached.
		shadowOf(w).setCanGoBack(true);
		back();
		assertEquals(1, shadowOf(w).getGoBackInvocations());
		assertSame(content(), w.getParent());
		// Once it cannot go back, back detaches the view and clears is_show; only the third back
		// reaches the activity and finishes it.
		shadowOf(w).setCanGoBack(false);
		back();
		assertNull(w.getParent());
		assertFalse(RecmWebView.is_show);
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	// Left / centre panels placed from 320-wide content, links to the browser, exist / remove
	@Test
	@Config(qualifiers = "xhdpi")
	public void localPanelsArePlacedOpenLinksInBrowserAndRemove() {
		MainActivity.ServiceRequestLocalLeft("left", 10, 20, 100, 50, 7101);
		MainActivity.ServiceRequestLocalCenter("center", 10, -30, 100, 50, 7102);
		idle();
		ViewGroup root = root(2);
		assertEquals(2, root.getChildCount());
		WebView l = (WebView) root.getChildAt(0), c = (WebView) root.getChildAt(1);
		assertEquals("file:///android_asset/left.html", shadowOf(l).getLastLoadedUrl());
		assertEquals("file:///android_asset/center.html", shadowOf(c).getLastLoadedUrl());
		// Under xhdpi the 100 x 50 panels are expected at 200 x 100; the left one at (20, 20) and
		// the centre one at (40, 410) from the passed 10, 20 and 10, -30.
		box(l, 20, 20, 200, 100);
		box(c, 40, 410, 200, 100);
		assertEquals(1, MainActivity.ServiceExist(7101));
		String v = "true " + Intent.ACTION_VIEW + " ";
		assertEquals(v + "http://x.jp/a", link(l, "native://x.jp/a"));
		assertEquals(v + "https://x.jp/b", link(l, "natives://x.jp/b"));
		assertEquals("false -", link(l, "http://x.jp/c"));
		assertEquals(v + "http://y.jp/d", link(c, "native://y.jp/d"));
		// In the centre panel a plain https link is also handed to the browser.
		assertEquals(v + "https://y.jp/e", link(c, "https://y.jp/e"));
		MainActivity.ServiceRemove(7101);
		// Removing an id that was never added (7199) leaves the panels as they were.
		MainActivity.ServiceRemove(7199);
		idle();
		assertEquals(0, MainActivity.ServiceExist(7101));
		// After 7101 goes, the centre panel moves to index 0.
		assertSame(c, root.getChildAt(0));
		assertEquals(1, root.getChildCount());
		MainActivity.ServiceRemove(7102);
		idle();
		// The sum is zero only if the root is empty and ServiceExist reports 0 for 7102.
		assertEquals(0, root.getChildCount() + MainActivity.ServiceExist(7102));
	}

	// Now-loading frame shown and hidden
	@Test
	public void nowLoadingShowsAndHides() {
		// Child 1 of content is the now-loading frame, present but invisible from the start.
		View f = content().getChildAt(1);
		assertEquals(View.INVISIBLE, f.getVisibility());
		MainActivity.showNowLoading();
		idle();
		assertEquals(View.VISIBLE, f.getVisibility());
		MainActivity.hideNowLoading();
		idle();
		assertEquals(View.INVISIBLE, f.getVisibility());
	}

	// Opening movie plays R.raw.opening at scaled volume, keeps position over pause and gives the volume back while paused, ends on completion
	@Test
	public void openingMoviePlaysKeepsPositionAndEnds() {
		AudioManager am = activity.getSystemService(AudioManager.class);
		// With the stream at 10 and a volume factor of 0.5, playback sets it to 5; pause gives 10
		// back and resume sets 5 again.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
		MainActivity.playOpeningMovie(0, 0.5f);
		idle();
		VideoView v = (VideoView) activity.findViewById(R.id.movie_videoView);
		ShadowVideoView sv = shadowOf(v);
		assertSame(root(3), v.getParent().getParent());
		assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.opening, sv.getVideoPath());
		assertEquals(5, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The shadow does not prepare by itself, so onPrepared is fired by hand to start playback.
		sv.getOnPreparedListener().onPrepared(null);
		assertTrue(v.isPlaying());
		v.seekTo(4000);
		controller.pause();
		assertEquals(10, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Seeking to 0 during the pause shows resume restores the position saved at pause (4000),
		// not the current one.
		v.seekTo(0);
		controller.resume();
		idle();
		assertEquals(4000, v.getCurrentPosition());
		assertEquals(5, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		// With a first argument of 0 a tap is not handled and nothing reaches the game.
		assertFalse(activity.findViewById(R.id.movie_frame).performClick());
		assertTrue(ShadowMainActivity.calls.isEmpty());
		// Completion reports openingMovieEnd, empties the movie root, restores the volume to 10
		// and stops the video.
		sv.getOnCompletionListener().onCompletion(null);
		idle();
		assertEquals(Arrays.asList("openingMovieEnd"), ShadowMainActivity.calls);
		assertEquals(0, root(3).getChildCount());
		assertEquals(10, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(ShadowVideoView.STOP, sv.getCurrentVideoState());
	}

	// A tap skips the movie when skipping is allowed
	@Test
	public void openingMovieSkipsOnTap() {
		// A first argument of 1 lets the tap be handled, which ends the movie as completion does.
		MainActivity.playOpeningMovie(1, 1f);
		idle();
		assertTrue(activity.findViewById(R.id.movie_frame).performClick());
		idle();
		assertEquals(Arrays.asList("openingMovieEnd"), ShadowMainActivity.calls);
		assertEquals(0, root(3).getChildCount());
	}

	// goURL and launchUrl open the URL in a browser
	@Test
	public void goUrlAndLaunchUrlOpenBrowser() {
		// goURL needs idle() before its intent shows, while launchUrl's intent is checked without
		// one.
		MainActivity.goURL("http://g.example/a", 1);
		idle();
		assertEquals(Intent.ACTION_VIEW + " http://g.example/a", started());
		MainActivity.launchUrl("market://details?id=x");
		assertEquals(Intent.ACTION_VIEW + " market://details?id=x", started());
	}

	// saveStill writes the bytes; an unwritable path does not crash the game; a full disk leaves no stream open
	@Test
	public void saveStillWritesBytes() throws Exception {
		File f = File.createTempFile("still", ".png");
		byte[] b = {1, 2, 3, 4};
		MainActivity.saveStill(b, f.getPath());
		// A path under a missing directory and /dev/full must not throw out of saveStill.
		MainActivity.saveStill(b, f.getPath() + ".d/none/x.png");
		MainActivity.saveStill(b, "/dev/full");
		idle();
		assertArrayEquals(b, Files.readAllBytes(f.toPath()));
		// No open descriptor of this process may still point at /dev/full once the write failed.
		for (File fd : new File("/proc/self/fd").listFiles())
			assertNotEquals("/dev/full", fd.getCanonicalPath());
		f.delete();
	}

	// sendMail opens the mailer; review mail's result reaches the game
	@Test
	public void mailOpensMailerAndReviewResultReachesGame() {
		// Plain mail starts ACTION_SENDTO with a mailto: URI and subject and body as extras.
		MainActivity.sendMail("a@b.jp", "subj", "body");
		idle();
		Intent i = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, i.getAction());
		assertEquals(Uri.parse("mailto:a@b.jp"), i.getData());
		assertEquals("subj body", i.getStringExtra(Intent.EXTRA_SUBJECT) + " " + i.getStringExtra(Intent.EXTRA_TEXT));
		MainActivity.sendMailForReview("r@b.jp", "s", "t");
		idle();
		ShadowActivity.IntentForResult r = shadowOf(activity).getNextStartedActivityForResult();
		// Review mail is started for result with request code 10001, and nothing reaches the game
		// until that result comes back.
		assertEquals(10001, r.requestCode);
		assertEquals("mailto:r@b.jp", r.intent.getDataString());
		assertTrue(ShadowMainActivity.calls.isEmpty());
		shadowOf(activity).receiveResult(r.intent, Activity.RESULT_OK, null);
		assertEquals(Arrays.asList("onSendMailResult true"), ShadowMainActivity.calls);
	}
}
