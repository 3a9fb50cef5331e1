/*
 * Robolectric shadow of MainActivity. In a test that installs it, each method declared below runs
 * instead of the MainActivity method with the same signature, and its only effect is to append one
 * line describing the call to the static calls list. Tests then read calls to see which callbacks
 * reached the game, in what order and with what arguments. The list is shared by every activity
 * instance and test in the process, and nothing here clears it, so a test must clear it or allow
 * for earlier entries.
 */
package jp.co.welrovan.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Records what MainActivity hands to the game through its native methods. */
@Implements(MainActivity.class)
public class ShadowMainActivity extends ShadowActivity {

	/**
	 * Each entry is the method name, then each argument after one space. For example,
	 * onFinishedPurchase(true, "gem") gives "onFinishedPurchase true gem".
	 */
	public static final List<String> calls = new ArrayList<String>();

	private static void record(String name, Object... args) {
		StringBuilder sb = new StringBuilder(name);
		// Arrays are printed item by item through Arrays.toString, so {"a","b"} becomes "[a, b]",
		// and null prints as "null". An array passed as the only vararg would be spread into
		// separate arguments rather than printed as one.
		for (Object a : args) sb.append(' ').append(a instanceof Object[] ? Arrays.toString((Object[])a) : a);
		calls.add(sb.toString());
	}

	@Implementation protected void cocosEnd() { record("cocosEnd"); }
	@Implementation protected void openingMovieEnd() { record("openingMovieEnd"); }
	@Implementation protected static void onPurchase(String id) { record("onPurchase", id); }
	@Implementation protected static void onSideStoryPurchase(String id) { record("onSideStoryPurchase", id); }
	@Implementation protected static void onBonusStoryPurchase(String id) { record("onBonusStoryPurchase", id); }
	@Implementation protected static void onFinishedPurchase(Boolean ok, String id) { record("onFinishedPurchase", ok, id); }
	@Implementation protected static void onFinishedSideStoryPurchase(Boolean ok, String id) { record("onFinishedSideStoryPurchase", ok, id); }
	@Implementation protected static void onFinishedBonusStoryPurchase(Boolean ok, String id) { record("onFinishedBonusStoryPurchase", ok, id); }
	@Implementation protected static void onSuccessGetProductId(String[] ids, String[] titles, String[] descs, String[] prices) { record("onSuccessGetProductId", ids, titles, descs, prices); }
	@Implementation protected static void onSuccessGetSideStoryProductId(String[] ids, String[] titles, String[] descs, String[] prices) { record("onSuccessGetSideStoryProductId", ids, titles, descs, prices); }
	@Implementation protected static void onSuccessGetBonusStoryProductId(String[] ids, String[] titles, String[] descs, String[] prices) { record("onSuccessGetBonusStoryProductId", ids, titles, descs, prices); }
	@Implementation protected static void onSendMailResult(boolean sent) { record("onSendMailResult", sent); }
	@Implementation protected static void onVungleAdFinished(boolean shown, int req) { record("onVungleAdFinished", shown, req); }
	@Implementation protected static void onMaioAdFinished(boolean shown, int req) { record("onMaioAdFinished", shown, req); }
	@Implementation protected static void onSmaadAdFinished(boolean shown, int req) { record("onSmaadAdFinished", shown, req); }
	@Implementation protected static void onSmaadCloseEndCard() { record("onSmaadCloseEndCard"); }
	@Implementation protected static void onAdColonyAdFinished(boolean shown, int req) { record("onAdColonyAdFinished", shown, req); }
	@Implementation protected static void onAdmobRewardVideoFinished(boolean shown, int req) { record("onAdmobRewardVideoFinished", shown, req); }
	@Implementation protected static void onAdfurikunAdFinished(boolean shown, int req) { record("onAdfurikunAdFinished", shown, req); }
	@Implementation protected static void onAppLovinRewardVideoFinished(boolean shown, int req) { record("onAppLovinRewardVideoFinished", shown, req); }
	@Implementation protected static void onCBAdFinished(boolean shown, int req) { record("onCBAdFinished", shown, req); }
	@Implementation protected static void onCBCloseEndCard() { record("onCBCloseEndCard"); }
}
