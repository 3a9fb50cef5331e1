/*
 * Robolectric tests that call MainActivity's static ad entry points and check where the helpers
 * put their views, their visibility, and their callbacks. Callbacks sent back to the game are read
 * from ShadowMainActivity.calls. Private fields are read by reflection, and all walks the window's
 * view tree to find views of a given type. The movie routine checks one network's loading, ready,
 * playing and next-ready states and its exact callbacks.
 */
package jp.co.welrovan.game;

import static jp.co.welrovan.ad.BaseHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntSupplier;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.socdm.d.adgeneration.ADG;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import jp.co.welrovan.ad.AdmobRewardVideoHelper;
import jp.co.welrovan.ad.AppLovinRewardVideoHelper;
import jp.co.welrovan.pcloset.R;

public class AdJobsTest extends GameTestBase {

	private static final List<String> calls = ShadowMainActivity.calls;

	/**
	 * A Class argument is searched itself, so static fields can be read; any other argument is
	 * searched through its runtime class. getDeclaredField never finds inherited fields.
	 */
	private static Field field(Object o, String n) throws Exception {
		Field f = (o instanceof Class ? (Class<?>) o : o.getClass()).getDeclaredField(n);
		f.setAccessible(true);
		return f;
	}

	@SuppressWarnings("unchecked")
	private static <T> T get(Object o, String n) {
		try { return (T) field(o, n).get(o instanceof Class ? null : o); } catch (Exception e) { throw new RuntimeException(e); }
	}

	private <T> List<T> all(Class<T> c) {
		List<T> out = new ArrayList<T>();
		walk(activity.getWindow().getDecorView(), c, out);
		return out;
	}

	/**
	 * Walks depth first from the given view and collects every instance of c, including the root
	 * itself.
	 */
	private static <T> void walk(View v, Class<T> c, List<T> out) {
		if (c.isInstance(v)) out.add(c.cast(v));
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), c, out);
	}

	private int vis(int id) {
		return activity.findViewById(id).getVisibility();
	}

	/**
	 * Checks that v sits directly in the named static root of MainActivity, and that this root is
	 * attached under the activity's window.
	 */
	private void inRoot(View v, String root) {
		assertSame(get(MainActivity.class, root), v.getParent());
		assertSame(activity.getWindow().getDecorView(), v.getRootView());
	}

	// AdGeneration views per tag (size, placement, re-init replaces), show/hide, close buttons.
	@Test
	public void adGeneration() {
		// Tags 1 to 5 are expected to map, in order, to the containers in ids. Initialising tag 1
		// a second time must replace its view, which the child counts below confirm.
		for (int t = 1; t <= 5; t++) MainActivity.initAdgRect("loc" + t, t);
		MainActivity.initAdgRect("loc1", 1);
		idle();
		int[] ids = {R.id.adg_rect, R.id.adg_inter_one, R.id.adg_inter_two, R.id.adg_header, R.id.adg_footer};
		int[] rule = {RelativeLayout.CENTER_IN_PARENT, RelativeLayout.CENTER_IN_PARENT, RelativeLayout.CENTER_IN_PARENT,
				RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM};
		float d = activity.getResources().getDisplayMetrics().density;
		for (int i = 0; i < 5; i++) {
			RelativeLayout box = activity.findViewById(ids[i]);
			assertEquals(View.INVISIBLE, box.getVisibility());
			// The interstitial containers at indexes 1 and 2 hold one child besides the ad, and
			// the others hold only the ad. A stacked duplicate from the second tag-1 init would
			// raise index 0's count to 2.
			assertEquals(i == 1 || i == 2 ? 2 : 1, box.getChildCount());
			ADG adg = (ADG) box.getChildAt(0);
			ViewGroup.LayoutParams lp = adg.getChildAt(0).getLayoutParams();
			// Rect frames are expected to be 300 by 250 dp and banners 320 by 50 dp, scaled by
			// density. At density 2.0, a rect's inner view is 600 by 500 pixels.
			assertEquals((int) ((i < 3 ? 300 : 320) * d), lp.width);
			assertEquals((int) ((i < 3 ? 250 : 50) * d), lp.height);
			// getRules holds RelativeLayout.TRUE at the index of each rule that was added, so this
			// checks the placement chosen for each tag.
			assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) adg.getLayoutParams()).getRules()[rule[i]]);
		}
		MainActivity.showAdgRect(true, "loc1", 1);
		MainActivity.showAdgenerationHeader();
		MainActivity.showAdgenerationFooter();
		MainActivity.showAdgRect(true, "loc2", 2);
		MainActivity.initAdgenerationInterstatial();
		MainActivity.showAdgenerationInterstatial();
		for (int id : ids) assertEquals(View.VISIBLE, vis(id));
		MainActivity.showAdgRect(false, "loc1", 1);
		MainActivity.hideAdgenerationHeader();
		MainActivity.hideAdgenerationFooter();
		activity.findViewById(R.id.adg_inter_one_close).performClick();
		activity.findViewById(R.id.adg_inter_two_close).performClick();
		for (int id : ids) assertEquals(View.INVISIBLE, vis(id));
	}

	// AdMob header / footer banners, hide, show again reuses the view.
	@Test
	public void admobBanners() throws Exception {
		MainActivity.showAdmobHeader("hdr");
		MainActivity.showAdmobFooter("ftr");
		idle();
		// The banner views and their roots are static fields of MainActivity, read by reflection.
		AdView h = get(MainActivity.class, "mAdmobHeaderView"), f = get(MainActivity.class, "mAdmobFooterView");
		inRoot(h, "mAdmobHeaderViewRoot");
		inRoot(f, "mAdmobFooterViewRoot");
		assertEquals("hdr", h.getAdUnitId());
		assertEquals("ftr", f.getAdUnitId());
		assertEquals(AdSize.BANNER, h.getAdSize());
		assertEquals(AdSize.BANNER, f.getAdSize());
		assertEquals(View.VISIBLE, h.getVisibility());
		assertEquals(View.VISIBLE, f.getVisibility());
		MainActivity.hideAdmobHeader();
		MainActivity.hideAdmobFooter();
		assertEquals(View.INVISIBLE, h.getVisibility());
		assertEquals(View.INVISIBLE, f.getVisibility());
		// Comparing the AdView count before and after the second show proves that no new banner is
		// created.
		int n = all(AdView.class).size();
		MainActivity.showAdmobHeader("hdr");
		assertSame(h, get(MainActivity.class, "mAdmobHeaderView"));
		assertEquals(View.VISIBLE, h.getVisibility());
		assertEquals(View.INVISIBLE, f.getVisibility());
		assertEquals(n, all(AdView.class).size());
	}

	// AdMob interstitial ready only after a load, cleared by show, reloaded after close.
	@Test
	public void admobInterstitial() {
		MainActivity.initAdmobInterstatial("inter");
		idle();
		assertFalse(MainActivity.isReadyAdmobInterstatial());
		InterstitialAd ad = get(get(MainActivity.class, "mAdmobInterstitialHelper"), "interstitialAd");
		assertEquals("inter", ad.getAdUnitId());
		// The test fires the SDK callbacks itself, through the listener that the helper installed.
		AdListener l = ad.getAdListener();
		l.onAdLoaded();
		assertTrue(MainActivity.isReadyAdmobInterstatial());
		MainActivity.showAdmobInterstatial();
		assertFalse(MainActivity.isReadyAdmobInterstatial());
		// A close after a load still leaves the ad not ready, because onAdClosed reloads, and the
		// reload clears loaded until the next onAdLoaded.
		l.onAdLoaded();
		l.onAdClosed();
		assertFalse(MainActivity.isReadyAdmobInterstatial());
	}

	// AdMob native rect 300x250 in the rect root, hidden until shown.
	@Test
	public void admobNativeRect() {
		MainActivity.initAdmobNativeAd("native");
		idle();
		NativeExpressAdView v = get(MainActivity.admobNativeHelper, "adView");
		inRoot(v, "mAdmobRectViewRoot");
		assertEquals("native", v.getAdUnitId());
		assertEquals(new AdSize(300, 250), v.getAdSize());
		assertEquals(View.INVISIBLE, v.getVisibility());
		MainActivity.showAdmobNativeAd();
		assertEquals(View.VISIBLE, v.getVisibility());
		MainActivity.hideAdmobNativeAd();
		assertEquals(View.INVISIBLE, v.getVisibility());
	}

	// AppLovin MREC in its root, hidden until shown; a second init replaces the view.
	@Test
	public void appLovinRect() {
		MainActivity.initAppLovinRect();
		// After two init calls, exactly one AppLovinAdView must remain in the window.
		MainActivity.initAppLovinRect();
		idle();
		List<AppLovinAdView> views = all(AppLovinAdView.class);
		assertEquals(1, views.size());
		AppLovinAdView v = views.get(0);
		inRoot(v, "mAppLovinRectViewRoot");
		assertEquals(AppLovinAdSize.MREC, v.getSize());
		assertEquals((int) (300 * activity.getResources().getDisplayMetrics().density), v.getLayoutParams().width);
		assertEquals(View.INVISIBLE, v.getVisibility());
		MainActivity.showAppLovinRect(true);
		assertEquals(View.VISIBLE, v.getVisibility());
		MainActivity.showAppLovinRect(false);
		assertEquals(View.INVISIBLE, v.getVisibility());
	}

	/**
	 * Runs one network through its cycle. After init the state must be 1, fill must make it 0, and
	 * show must leave it non-zero. play must produce exactly the callbacks in want, and a second
	 * fill must make the next ad ready. calls is cleared first, so each network's callbacks are
	 * checked on their own.
	 */
	private void movie(int target, int type, String id, IntSupplier state, Runnable fill, Runnable show, Runnable play, String... want) {
		calls.clear();
		MainActivity.initMovieAd(target, type, id);
		assertEquals(1, state.getAsInt());
		fill.run();
		assertEquals(0, state.getAsInt());
		show.run();
		assertNotEquals(0, state.getAsInt());
		play.run();
		assertEquals(Arrays.asList(want), calls);
		fill.run();
		assertEquals(0, state.getAsInt());
	}

	/**
	 * The helper is read from the activity instance, so the callbacks the test fires reach the
	 * same object that MainActivity uses.
	 */
	private AdmobRewardVideoHelper admob() {
		return get(activity, "admobRewardVideoHelper");
	}

	private AppLovinRewardVideoHelper appLovin() {
		return get(activity, "appLovinRewardVideoHelper");
	}

	// Each movie network: init, loading, ready, show, finish with its req_code, next ad ready.
	@Test
	public void movieAds() {
		Runnable idle = () -> idle();
		// Each expected entry is a callback name, the reward flag and the req_code, so true 1
		// means a rewarded finish for the show with req_code 1.
		movie(AD_MOVIE_INIT_DIRECT, AD_MOVIE_TYPE_Adcolony, null, () -> MainActivity.getAdColonyState(1), idle,
				() -> MainActivity.showAdColony(1), idle, "onAdColonyAdFinished true 1");
		movie(AD_MOVIE_INIT_DIRECT, AD_MOVIE_TYPE_Vungle, null, MainActivity::getVungleState, idle,
				() -> MainActivity.showVungle(2), idle, "onVungleAdFinished true 2");
		movie(AD_MOVIE_INIT_DIRECT, AD_MOVIE_TYPE_Smaad, null, () -> MainActivity.getSmaadState(3), idle,
				() -> MainActivity.showSmaad(3), idle, "onSmaadAdFinished true 3", "onSmaadCloseEndCard");
		// With the Adfurikun init route, the Maio type is checked through the Adfurikun state and
		// show calls.
		movie(AD_MOVIE_INIT_ADFURIKUN, AD_MOVIE_TYPE_Maio, null, MainActivity::getAdfurikunState, idle,
				() -> MainActivity.showAdfurikun(4), idle, "onAdfurikunAdFinished true 4");
		movie(AD_MOVIE_INIT_DIRECT, AD_MOVIE_TYPE_Chartboost, null, () -> MainActivity.getCBMovieState(5), idle,
				() -> MainActivity.showCBMovie(5), idle, "onCBAdFinished true 5");
		// For AdMob and AppLovin the callbacks are fired by hand, with the reward before the
		// close, so the finish triggered by the close reports true.
		movie(AD_MOVIE_INIT_DIRECT, AD_MOVIE_TYPE_Admob, "unit", MainActivity::getAdmobRewardVideoState,
				() -> admob().onRewardedVideoAdLoaded(), () -> MainActivity.showAdmobRewardVideo(6), () -> {
					admob().onRewardedVideoAdOpened();
					admob().onRewarded(null);
					admob().onRewardedVideoAdClosed();
				}, "onAdmobRewardVideoFinished true 6");
		movie(AD_MOVIE_INIT_DIRECT, AD_MOVIE_TYPE_AppLovin, null, MainActivity::getAppLovinRewardVideoState,
				() -> appLovin().adReceived(null), () -> MainActivity.showAppLovinRewardVideo(7), () -> {
					appLovin().adDisplayed(null);
					appLovin().videoPlaybackEnded(null, 100, true);
					appLovin().adHidden(null);
				}, "onAppLovinRewardVideoFinished true 7");
	}

	/**
	 * Returns the second space-separated word of the newest MaioHelper log line, which is the zone
	 * id logged by onFinishedAd.
	 */
	private static String played() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MaioHelper");
		return logs.get(logs.size() - 1).msg.split(" ")[1];
	}

	// maio: high priority zone first, low one while high reloads; getMaioState's four answers.
	@Test
	public void maioPriorities() {
		MainActivity.initMovieAd(AD_MOVIE_INIT_DIRECT, AD_MOVIE_TYPE_Maio, null);
		assertEquals(1, MainActivity.getMaioState(1));
		// showMaio(0) while the ad is still loading is expected to finish unshown; this gives the
		// first entry, false 0.
		MainActivity.showMaio(0);
		idle();
		assertEquals(0, MainActivity.getMaioState(1));
		assertTrue(MainActivity.isReadyMaio(1));
		MainActivity.showMaio(1);
		// The state reads 2 while the high-priority zone plays. One queued task is expected to
		// finish that zone.
		assertEquals(2, MainActivity.getMaioState(1));
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals("placeholder-maio-zone-high-1", played());
		// While the high zone reloads, a second show is expected to play the low-priority zone.
		// The state then reads 1, reads 3 after one more task, and reads 0 once idle lets the high
		// zone load again.
		MainActivity.showMaio(1);
		assertEquals(1, MainActivity.getMaioState(1));
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(3, MainActivity.getMaioState(1));
		idle();
		assertEquals("placeholder-maio-zone-low-1", played());
		assertEquals(0, MainActivity.getMaioState(1));
		assertEquals(Arrays.asList("onMaioAdFinished false 0", "onMaioAdFinished true 1", "onMaioAdFinished true 1"), calls);
	}

	// Shows with no helper, or before the ad is ready, finish unshown with the req_code.
	@Test
	public void movieNotReady() {
		// Before initMovieAd no helper exists, so each state getter is expected to return -1, the
		// value of STATE_UNKNOWN.
		assertEquals(-1, MainActivity.getAdColonyState(0));
		assertEquals(-1, MainActivity.getMaioState(0));
		assertEquals(-1, MainActivity.getVungleState());
		assertEquals(-1, MainActivity.getSmaadState(0));
		assertEquals(-1, MainActivity.getAdfurikunState());
		assertEquals(-1, MainActivity.getAppLovinRewardVideoState());
		// Each show made with no helper must still produce a false callback carrying its req_code,
		// in call order.
		MainActivity.showAdColony(1);
		MainActivity.showMaio(1);
		MainActivity.showVungle(1);
		MainActivity.showSmaad(1);
		MainActivity.showAdfurikun(1);
		MainActivity.showAppLovinRewardVideo(1);
		MainActivity.showAdmobRewardVideo(1);
		MainActivity.showCBMovie(1);
		MainActivity.initMovieAd(AD_MOVIE_INIT_DIRECT, AD_MOVIE_TYPE_Vungle, null);
		// Vungle is initialised but not yet playable, so this show takes begin's unready path and
		// adds the final false 2.
		MainActivity.showVungle(2);
		idle();
		assertEquals(Arrays.asList("onAdColonyAdFinished false 1", "onMaioAdFinished false 1", "onVungleAdFinished false 1",
				"onSmaadAdFinished false 1", "onAdfurikunAdFinished false 1", "onAppLovinRewardVideoFinished false 1",
				"onAdmobRewardVideoFinished false 1", "onCBAdFinished false 1", "onVungleAdFinished false 2"), calls);
	}

	// Chartboost startup and story-end interstitials: cache, ready, show, end card closed, recached.
	@Test
	public void chartboostInterstitials() {
		// Showing before any cache is expected to add nothing to calls, as the final lists
		// confirm.
		MainActivity.showCBInterstitial();
		idle();
		assertFalse(MainActivity.isReadyCBInterstitial());
		MainActivity.cacheCBInterstitial();
		idle();
		assertTrue(MainActivity.isReadyCBInterstitial());
		assertFalse(MainActivity.isReadyCBStoryEndInterstitial());
		MainActivity.cacheCBStoryEndInterstitial();
		idle();
		assertEquals(0, MainActivity.getCBStoryEndInterstitialMovieState());
		MainActivity.showCBInterstitial();
		// The state reads 1 right after show. After idle, the dismissal sends onCBCloseEndCard and
		// recaches the location, so it is ready again.
		assertEquals(1, MainActivity.getCBInterstitialState());
		idle();
		assertEquals(Arrays.asList("onCBCloseEndCard"), calls);
		assertTrue(MainActivity.isReadyCBInterstitial());
		MainActivity.showCBStoryEndInterstitial();
		idle();
		assertEquals(Arrays.asList("onCBCloseEndCard", "onCBCloseEndCard"), calls);
		assertTrue(MainActivity.isReadyCBStoryEndInterstitial());
	}
}
