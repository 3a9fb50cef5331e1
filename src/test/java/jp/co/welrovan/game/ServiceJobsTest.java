/*
 * Tests service jobs MainActivity offers the game: local push alarms and their notifications, the
 * version code and tablet check, Google Analytics hits, the ad wall and exit dialogs, and the ad
 * icon web view. Alarms are told apart by their intent data, a localpush: URI carrying the label.
 * Analytics runs in dry-run mode and its hits are read back from the log by polling. Callbacks to
 * the game are read from ShadowMainActivity.calls.
 */
package jp.co.welrovan.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;

import jp.co.welrovan.pcloset.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class ServiceJobsTest extends GameTestBase {

	/**
	 * Finds the scheduled alarm whose saved intent carries the URI built from "localpush" and the
	 * label; returns null when there is none.
	 */
	private static ScheduledAlarm alarm(ShadowAlarmManager am, String label) {
		for (ScheduledAlarm a : am.getScheduledAlarms())
			if (Uri.fromParts("localpush", label, null).equals(shadowOf(a.operation).getSavedIntent().getData())) return a;
		return null;
	}

	/**
	 * Polls up to 200 times, 50 ms apart (about 10 s), for a "Dry run" log line whose "t=" field
	 * equals type, and fails the test if none appears.
	 */
	private static String hit(String type) throws InterruptedException {
		for (int i = 0; i < 200; i++, Thread.sleep(50))
			for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("GAv4"))
				if (l.msg.startsWith("Dry run") && l.msg.contains("t=" + type + ",")) return l.msg;
		fail("no hit " + type);
		return null;
	}

	// One alarm per label (a new one replaces the old), firing shows the notification, cancel removes it.
	@Test
	public void localPushSetFireCancel() throws Exception {
		// Taken before scheduling, so a 60-second request must trigger between now + 60000 and the
		// time after scheduling + 60000 milliseconds.
		long now = new Date().getTime();
		MainActivity.RequestLocalPush(60, "old", "daily");
		// Same label as "old", so it replaces that alarm; with "other" there are 2 alarms in all.
		MainActivity.RequestLocalPush(60, "Come back", "daily");
		MainActivity.RequestLocalPush(30, "x", "other");
		ShadowAlarmManager am = shadowOf(activity.getSystemService(AlarmManager.class));
		assertEquals(2, am.getScheduledAlarms().size());
		ScheduledAlarm a = alarm(am, "daily");
		assertEquals(AlarmManager.RTC_WAKEUP, a.type);
		assertTrue(a.triggerAtTime >= now + 60000 && a.triggerAtTime <= new Date().getTime() + 60000);
		Intent i = shadowOf(a.operation).getSavedIntent();
		assertEquals(new ComponentName(activity, LocalPushReceiver.class), i.getComponent());
		assertEquals("Come back", i.getStringExtra("message"));
		// Sending the PendingIntent runs LocalPushReceiver, which posts a notification whose id is
		// the label's hashCode.
		a.operation.send();
		idle();
		Notification n = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification("daily".hashCode());
		assertEquals("Come back", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.push_icon, n.getSmallIcon().getResId());
		// Cancelling one label leaves the other label's alarm in place.
		MainActivity.CancelLocalPush("daily");
		assertNull(alarm(am, "daily"));
		assertNotNull(alarm(am, "other"));
		MainActivity.CancelLocalPush("other");
		assertTrue(am.getScheduledAlarms().isEmpty());
	}

	// Version code from the manifest; tablet from smallest width 600dp.
	@Test
	public void versionCodeAndTablet() {
		// The manifest gives version code 1; default qualifiers are not a tablet, and adding
		// sw600dp makes one.
		assertEquals(1, MainActivity.getVersionCode());
		assertFalse(MainActivity.isTablet());
		RuntimeEnvironment.setQualifiers("+sw600dp");
		assertTrue(MainActivity.isTablet());
	}

	// Screen, event and social hits go out through the app tracker (dry run logs them).
	@Test
	public void analyticsHits() throws Exception {
		// Dry run makes hits get logged under GAv4 without being sent.
		GoogleAnalytics.getInstance(activity).setDryRun(true);
		MainActivity.sendGAScreenTracking("Top");
		MainActivity.sendGAEventTracking("Shop", "buy", "tap", "gem", 3);
		MainActivity.sendGASocialTracking("twitter", "share", "story");
		String s = hit("screenview"), e = hit("event"), so = hit("social");
		assertTrue(s, s.contains("cd=Top,") && s.contains("tid=UA-XXXXXXXX-X"));
		// The event arguments map as screen "Shop" to cd, "buy" to ec, "tap" to ea, "gem" to el
		// and 3 to ev.
		assertTrue(e, e.contains("cd=Shop,") && e.contains("ea=tap, ec=buy, el=gem, ev=3,"));
		// The social arguments map as network "twitter" to sn, action "share" to sa and target
		// "story" to st.
		assertTrue(so, so.contains("sa=share, sn=twitter,") && so.contains("st=story,"));
	}

	// Text-ad wall (shown once while showing); exit dialog's Quit reaches cocosEnd.
	@Test
	public void aidWallAndExit() {
		MainActivity.showAdWall();
		AlertDialog wall = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(wall.isShowing());
		assertEquals("Recommended", shadowOf(wall).getTitle().toString());
		// A second call while the wall is showing opens no new dialog.
		MainActivity.showAdWall();
		assertSame(wall, ShadowAlertDialog.getLatestAlertDialog());
		wall.dismiss();
		MainActivity.showAidExit();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit?", shadowOf(exit).getTitle().toString());
		// The positive button is Quit, and it reports cocosEnd to the game.
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		exit.dismiss();
		assertEquals(Arrays.asList("cocosEnd"), ShadowMainActivity.calls);
	}

	// Icon shown at x,y with the ad loaded once, negative x/y keep the place, hidden; reload after two idle periods.
	@Test
	public void amoadIcon() throws Exception {
		// Content child 6 holds the icon root, whose first child is the ad WebView.
		ViewGroup root = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(6)).getChildAt(0);
		WebView web = (WebView) root.getChildAt(0);
		String url = activity.getString(R.string.amoad_icon_url);
		assertEquals(View.INVISIBLE, root.getVisibility());
		MainActivity.setVisibleAmoadIcon(true, 10, 20);
		idle();
		assertEquals(View.VISIBLE, root.getVisibility());
		assertSame(web, root.getChildAt(0));
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// Loading about:blank marks the view, so a later check shows whether showing the icon
		// again reloaded the ad.
		web.loadUrl("about:blank");
		MainActivity.setVisibleAmoadIcon(false, 0, 0);
		idle();
		assertEquals(View.INVISIBLE, root.getVisibility());
		MainActivity.setVisibleAmoadIcon(true, -1, 5);
		idle();
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
		// With x = -1 and y = 5 the margins stay at 10 and 20, so a negative coordinate keeps the
		// whole earlier place.
		assertEquals(Arrays.asList(View.VISIBLE, 10, 20), Arrays.asList(root.getVisibility(), lp.leftMargin, lp.topMargin));
		assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
		// Setting the private static counter to 2 by reflection makes the next show reload the ad
		// URL over about:blank.
		Field f = MainActivity.class.getDeclaredField("amoad_load_wait_counter");
		f.setAccessible(true);
		f.setInt(null, 2);
		MainActivity.setVisibleAmoadIcon(true, -1, -1);
		idle();
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
	}
}
