/*
 * Runs the three purchase lines of MainActivity (main, side story, bonus story) against the fake
 * Store and checks what reaches the game through ShadowMainActivity.calls. Each Line bundles a
 * line's list and buy entry points with its request code, a test SKU and the Adjust event expected
 * after a paid purchase, so every test loops over the same table. Every test lists a SKU before
 * buying it. The helpers clear the recorded calls before each step, so each assertion sees only
 * that step's callbacks, and they idle so work posted to the main thread has run.
 */
package jp.co.welrovan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.adjust.sdk.ShadowAdjust;

import java.util.List;
import java.util.function.Consumer;

import jp.co.moregames.InAppBilling.utils.Store;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@Config(shadows = {ShadowMainActivity.class, ShadowAdjust.class}, instrumentedPackages = {"com.adjust.sdk"})
public class BillingTest extends GameTestBase {

	// n is the infix spliced into callback names, empty for the main line (giving
	// "onSuccessGetProductId"), and rc is the request code the line's purchase result comes back
	// under.
	record Line(String n, Consumer<String[]> list, Consumer<String> buy, int rc, String sku, String adjust) {}

	static final Line[] LINES = {
		new Line("", MainActivity::getSkuDetailsList, MainActivity::purchaseProductId, 1001,
				"jp.co.welrovan.pcloset.jewel_001", "q800ax 120.0 JPY"),
		new Line("SideStory", MainActivity::getSideStorySkuDetailsList, MainActivity::purchaseSideStoryProductId, 1002,
				"jp.co.welrovan.pcloset_sidestory_1_1_all", "wf4b6k 3100.0 JPY"),
		new Line("BonusStory", MainActivity::getBonusStorySkuDetailsList, MainActivity::purchaseBonusStoryProductId, 1003,
				"jp.co.welrovan.pcloset_bonusstory_main_1_8_5", "tuc4ci 360.0 JPY") };

	@Before
	public void resetStore() {
		// Store and ShadowAdjust.events are static and outlive a test, so products, the paying
		// flag and tracked events from one test would otherwise leak into the next.
		Store.reset();
		ShadowAdjust.events.clear();
	}

	private static List<String> calls() {
		return ShadowMainActivity.calls;
	}

	// Clears the recorded calls first, so after idle() the list holds only the callbacks this
	// listing posted.
	private static void list(Line l, String... skus) {
		calls().clear();
		l.list.accept(skus);
		idle();
	}

	// For SideStory with "[b, a] [tb, ta] [db, da] [240, 120]" this gives
	// "onSuccessGetSideStoryProductId [b, a] [tb, ta] [db, da] [240, 120]".
	private static String got(Line l, String lists) {
		return "onSuccessGet" + l.n + "ProductId " + lists;
	}

	private static String done(Line l, boolean ok, String sku) {
		return "onFinished" + l.n + "Purchase " + ok + " " + sku;
	}

	// Starts the flow, then answers the activity it started for result with RESULT_OK and no data,
	// so the result returns through onActivityResult under the line's request code.
	private void buy(Line l) {
		calls().clear();
		ShadowLog.clear();
		l.buy.accept(l.sku);
		ShadowActivity s = shadowOf(activity);
		s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		idle();
	}

	// Reads the payload saved under sku + "payload" in default preferences, or null when none was
	// saved.
	private String pref(String sku) {
		return PreferenceManager.getDefaultSharedPreferences(activity).getString(sku + "payload", null);
	}

	// Each line hands ids, titles, descriptions, prices in list order; a SKU the store lacks fails.
	@Test
	public void productListsReachGame() {
		// Products are added in the order a, b but listed as b, a; the expected lists follow the
		// request order.
		Store.addProduct("a", "ta", "da", "120");
		Store.addProduct("b", "tb", "db", "240");
		for (Line l : LINES) {
			list(l, "b", "a");
			assertEquals(List.of(got(l, "[b, a] [tb, ta] [db, da] [240, 120]")), calls());
			list(l, "a", "x");
			// With an unknown "x" the main line posts no callback at all, while the story lines
			// report "null null null null".
			assertEquals(l.n.isEmpty() ? List.of() : List.of(got(l, "null null null null")), calls());
		}
	}

	// Unpaid ends with nothing; paid is payload-checked, tracked (Adjust from the line's table, Adbrix, Chartboost), consumed, reported.
	@Test
	public void purchaseEachLine() {
		for (Line l : LINES) {
			// With paying off, buying yields only the "on…Purchase" call and no Adjust event.
			Store.setPaying(false);
			Store.addProduct(l.sku, "t", "d", "p");
			list(l, l.sku);
			buy(l);
			assertEquals(List.of("on" + l.n + "Purchase " + l.sku), calls());
			assertEquals(List.of(), ShadowAdjust.events);
			Store.setPaying(true);
			// The same SKU can be bought again, which only works if the earlier unpaid attempt
			// left nothing owned.
			buy(l);
			assertEquals(List.of("on" + l.n + "Purchase " + l.sku, done(l, true, l.sku)), calls());
			assertEquals(List.of(l.adjust), ShadowAdjust.events);
			ShadowAdjust.events.clear();
			assertEquals("buy: " + l.sku, ShadowLog.getLogsForTag("IgawAdbrix").get(0).msg);
			// The Chartboost log must carry the same non-empty payload saved in preferences,
			// quoted as a JSON string.
			String cb = ShadowLog.getLogsForTag("CBAnalytics").get(0).msg, p = pref(l.sku);
			assertTrue(cb, cb.startsWith("trackInAppGooglePlayPurchaseEvent: " + l.sku + " p JPY")
					&& !p.isEmpty() && cb.contains("\"developerPayload\":" + JSONObject.quote(p)));
			// Listing again after the paid purchase gives only the product list and no finished
			// call, so the purchase was consumed.
			list(l, l.sku);
			assertEquals(List.of(got(l, "[" + l.sku + "] [t] [d] [p]")), calls());
		}
	}

	// Owned purchases at list time: delivered when the payload matches sku+"payload", else refused and cleared; both consumed.
	@Test
	public void ownedPurchasesCheckedAtListTime() {
		for (Line l : LINES) {
			// ok is owned with the payload saved for it ("P"); bad has "Q" saved but is owned with
			// "X", so its check fails.
			String ok = l.sku, bad = l.sku + "_x";
			Store.addProduct(ok, "t", "d", "p");
			Store.addProduct(bad, "t", "d", "p");
			PreferenceManager.getDefaultSharedPreferences(activity).edit()
					.putString(ok + "payload", "P").putString(bad + "payload", "Q").commit();
			Store.addOwnedPurchase(ok, "P");
			Store.addOwnedPurchase(bad, "X");
			list(l, ok, bad);
			String g = got(l, "[" + ok + ", " + bad + "] [t, t] [d, d] [p, p]");
			// Both finished callbacks arrive before the product list, ok first.
			assertEquals(List.of(done(l, true, ok), done(l, false, bad), g), calls());
			assertEquals("P", pref(ok));
			// The failed payload is overwritten with an empty string, not removed, since pref
			// would otherwise return null.
			assertEquals("", pref(bad));
			// A second listing delivers neither purchase again, so both were consumed whatever
			// their check gave.
			list(l, ok, bad);
			assertEquals(List.of(g), calls());
		}
	}

	// A result ends only the flow of its own request code; RC_REVIEW_MAIL reaches onSendMailResult.
	@Test
	public void activityResultRouting() {
		Store.setPaying(true);
		for (Line l : LINES) {
			Store.addProduct(l.sku, "t", "d", "p");
			list(l, l.sku);
			// All three flows are started and left unanswered, so three purchases are pending at
			// once.
			l.buy.accept(l.sku);
		}
		calls().clear();
		// 1004 belongs to no line and produces nothing; 10001 is the review-mail request code and
		// gives only "onSendMailResult true".
		activity.onActivityResult(1004, Activity.RESULT_OK, null);
		activity.onActivityResult(10001, Activity.RESULT_OK, null);
		idle();
		assertEquals(List.of("onSendMailResult true"), calls());
		// Answering in the order 1003, 1002, 1001 shows each result ends its own line's flow
		// regardless of start order.
		for (int i = 2; i >= 0; i--) {
			calls().clear();
			activity.onActivityResult(LINES[i].rc, Activity.RESULT_OK, null);
			idle();
			assertEquals(List.of(done(LINES[i], true, LINES[i].sku)), calls());
		}
	}
}
