/*
 * Hosts the Cocos2d-x game and gives native code static entry points for ads, in-app billing,
 * analytics, asset web views, an opening movie, local notifications and mail. Most of these entry
 * points post their work to the UI thread through the static activity reference that onCreate
 * sets. onCreate stacks overlay layers with addContentView, and each later layer draws above the
 * earlier ones. The lifecycle callbacks forward start, resume, pause, stop and destroy to
 * whichever ad helpers exist. Billing runs three parallel lines (main, side story, bonus story),
 * each with its own IabHelper, SKU list, details cache and listeners: a getXxxSkuDetailsList call
 * sets up the helper and queries inventory, a purchase call launches the store flow, and
 * onActivityResult routes the result back by request code. A purchase counts as valid when its
 * developer payload matches the value createPayload stored in SharedPreferences under its SKU, and
 * results reach the game through native callbacks.
 */
package jp.co.welrovan.game;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.amoad.AMoAdLogger;
import com.amoad.AMoAdLoggerListener;
import com.amoad.AMoAdWeb;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Tracking.CBAnalytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.liveops.IgawLiveOps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.welrovan.ad.AdColonyHelper;
import jp.co.welrovan.ad.AdGenerationHelper;
import jp.co.welrovan.ad.AdfurikunHelper;
import jp.co.welrovan.ad.AdmobInterstitialHelper;
import jp.co.welrovan.ad.AdmobNativeHelper;
import jp.co.welrovan.ad.AdmobRewardVideoHelper;
import jp.co.welrovan.ad.AppLovinNativeHelper;
import jp.co.welrovan.ad.AppLovinRewardVideoHelper;
import jp.co.welrovan.ad.BaseHelper;
import jp.co.welrovan.ad.ChartboostHelper;
import jp.co.welrovan.ad.MaioHelper;
import jp.co.welrovan.ad.MovieAdFinishListener;
import jp.co.welrovan.ad.SmaADHelper;
import jp.co.welrovan.ad.VungleHelper;
import jp.co.welrovan.pcloset.R;
import jp.co.fullspeed.aid.AdController;
import jp.co.moregames.InAppBilling.utils.IabException;
import jp.co.moregames.InAppBilling.utils.IabHelper;
import jp.co.moregames.InAppBilling.utils.IabHelper.OnConsumeFinishedListener;
import jp.co.moregames.InAppBilling.utils.IabHelper.OnConsumeMultiFinishedListener;
import jp.co.moregames.InAppBilling.utils.IabHelper.OnIabPurchaseFinishedListener;
import jp.co.moregames.InAppBilling.utils.IabHelper.OnIabSetupFinishedListener;
import jp.co.moregames.InAppBilling.utils.IabHelper.QueryInventoryFinishedListener;
import jp.co.moregames.InAppBilling.utils.IabResult;
import jp.co.moregames.InAppBilling.utils.Inventory;
import jp.co.moregames.InAppBilling.utils.Purchase;
import jp.co.moregames.InAppBilling.utils.SkuDetails;

import org.apache.commons.codec.binary.Base64;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Nearly all state here is static and reached through the activity field, so every static entry
 * point below assumes onCreate has already run. The movie-ad helpers are instance fields instead,
 * and static code reaches them as activity.xxx.
 */
public class MainActivity extends Cocos2dxActivity {

	private static final String TAG = "Pcloset::";
	/**
	 * Property id passed to newTracker for APP_TRACKER only; the other two trackers are configured
	 * from XML resources instead.
	 */
	private static final String GA_PROPERTY_ID = "UA-XXXXXXXX-X";

	/**
	 * Tags that name the five AdGeneration slots. initAdgRect switches on them to pick the
	 * container view and the init call, and showAdgRect passes them on so the helper knows which
	 * slot to show or hide.
	 */
	private static final int AdgAdType_rect = 1;		// Rect
	private static final int AdgAdType_inter_one = 2;	// Interstitial One
	private static final int AdgAdType_inter_two = 3;	// Interstitial Two
	private static final int AdgAdType_header = 4;		// Banner Header
	private static final int AdgAdType_footer = 5;		// Banner Footer

	public static final String onLaunchFromMessage = "onLaunchFromMessage";

	/**
	 * Keys for the tracker cache in getTracker; each key maps to one lazily built Tracker.
	 */
	public enum TrackerName {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER
	}

	/**
	 * Tracker cache filled on demand. Only getTracker reads or writes it, and that method is
	 * synchronized, so two threads asking for the same new key still create a single tracker.
	 */
	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	/**
	 * Builds the tracker on its first request and returns the cached one afterwards. APP_TRACKER
	 * uses the property id, while GLOBAL_TRACKER and ECOMMERCE_TRACKER are configured from their
	 * XML resources. Advertising id collection is switched on before the tracker goes into the
	 * cache.
	 */
	public synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker t;
			if (trackerId == TrackerName.APP_TRACKER) {
				t = analytics.newTracker(GA_PROPERTY_ID);
			} else if (trackerId == TrackerName.GLOBAL_TRACKER) {
				t = analytics.newTracker(R.xml.global_tracker);
			} else {
				t = analytics.newTracker(R.xml.ecommerce_tracker);
			}
			t.enableAdvertisingIdCollection(true);
			mTrackers.put(trackerId, t);
		}
		return mTrackers.get(trackerId);
	}

	/**
	 * Sends a screen view on the app tracker. setScreenName changes the tracker's own state, so
	 * the name also sticks to any later hit sent through the same tracker until another name is
	 * set.
	 */
	public static void sendGAScreenTracking(String screenName) {
		Tracker t = activity.getTracker(TrackerName.APP_TRACKER);
		t.enableAdvertisingIdCollection(true);
		t.setScreenName(screenName);
		t.send(new HitBuilders.AppViewBuilder().build());
	}
	/**
	 * Sends an event hit with category, action, label and value. Like the screen hit, it first
	 * sets the screen name, which then stays on the shared app tracker.
	 */
	public static void sendGAEventTracking(String screenName, String category, String action, String label, int value) {
		Tracker t = activity.getTracker(TrackerName.APP_TRACKER);
		t.enableAdvertisingIdCollection(true);
		t.setScreenName(screenName);
		t.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value).build());
	}

	/**
	 * Sends a social hit without setting a screen name, so the hit carries whatever name the last
	 * screen or event call left on the app tracker.
	 */
	public static void sendGASocialTracking(String network, String action, String target) {
		Tracker t = activity.getTracker(TrackerName.APP_TRACKER);
		t.enableAdvertisingIdCollection(true);
		t.send(new HitBuilders.SocialBuilder().setNetwork(network).setAction(action).setTarget(target).build());
	}

	// / . Instance
	private static MainActivity activity		= null;

	private static Resources resource			= null;
	/**
	 * Display size in pixels, taken once in onCreate. The asset web views scale their width and
	 * height from windowWidht, and the centred variant also offsets from half of windowHeight.
	 */
	private static int windowWidht;
	private static int windowHeight;
	/**
	 * Reference width of the asset HTML layouts. The scale is windowWidht divided by this value: a
	 * 1080-pixel-wide display gives 1080 / 320 = 3.375, so a 320-unit-wide view becomes 1080
	 * pixels.
	 */
	private static float WEB_VIEW_CONTENT_SIZE	= 320.0f;

	/**
	 * Full-screen loading overlay inflated in onCreate. It starts hidden and is toggled only by
	 * showNowLoading and hideNowLoading.
	 */
	private static FrameLayout mNowLodingFrame	= null;
	/**
	 * Vertical container for the asset web views. ServiceRequestLocalLeft and
	 * ServiceRequestLocalCenter add children to it, and ServiceRemove takes them out.
	 */
	private static LinearLayout mWebViewRoot	= null;
	/**
	 * Web views keyed by the tag the game passed in. Writes happen inside runnables on the UI
	 * thread, but ServiceExist reads the map on the caller's thread. A just-requested tag
	 * therefore reports 0 until its runnable has run.
	 */
	private static HashMap<Integer, WebView> mWebViews = new HashMap<Integer, WebView>();

    // / カスタム関数
    public native void keyBackEvent();
    /**
     * These are implemented in the cocos2dcpp library, which the static block loads. The game
     * receives back-key, end, BGM, movie-end, banner and ticket events through them.
     */
    public native void cocosEnd();
    public static native void enableBGMSound(boolean enabled);
    public native void openingMovieEnd();
    public native void showAfterBanner(boolean isShow);
    public native void addTicket(int ticket);

 // / aid 広告
    private static AdController aidTextAdController = null;
    /**
     * Exit-dialog controller; onCreate overrides its quit button so that it ends the game. Both
     * controllers stay null if the manifest meta-data could not be read, and every user of them
     * checks for that.
     */
    private static AdController aidAdController = null;

	/**
	 * Shared spinner used by the billing flows. It is created in onCreate, shown by showProgress
	 * and closed by dismissProgress.
	 */
	private static ProgressDialog _progress;


	// / GooglePlay
	private static final String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqZeQqoUPO9WcaE2ZMFkPJWWvhcPkE/MB6B1owWZawONz2rCyEWfEw5NIfqA7zncWMXg/vzMCSbo/2d/GzgXwJpbLtyBZyaYZwNGNUq5dJLHO7qKzS7eLib9xZJ4J28VSfxD/3IfC0MlW23FfbPnkLVGVlJKF9ufa0nxbesLnqfhUvAHePwLqSEjBDwB4/+jI3LW9kr2zdDVlr9AqQEXWZgwtPiT0/EViHHg35lmesyhC8F8zivLfj8HQXbNxAmPdMkMVqHP7V9CBa8hf4PPLND7YOFzWKi6CoEYQSDYA3nCF5H6I5ZbWAtAJWmeD2de2m093fj5GsL6EOXd81+0DMwIDAQAB";
	/**
	 * Request codes passed to launchPurchaseFlow. onActivityResult uses them to pick which of the
	 * three IabHelper instances gets the result, so each code must stay unique and tied to one
	 * helper.
	 */
	private static final int RC_REQUEST = 1001;
	private static final int RC_REQUEST_SIDESTORY = 1002;
	private static final int RC_REQUEST_BONUSSTORY = 1003;

	/**
	 * One IabHelper per product line. Each call to the line's getXxxSkuDetailsList replaces it
	 * with a new instance, and a purchase call for that line needs the helper to exist first.
	 */
	private static IabHelper mHelper;
	private static IabHelper mHelperSideStory;
	private static IabHelper mHelperBonusStory;
	/**
	 * SKUs the game asked about for each line, copied from the array given to
	 * getXxxSkuDetailsList. The inventory and purchase listeners loop over these lists in order.
	 */
	private static ArrayList<String> skuList;
	private static ArrayList<String> skuListSideStory;
	private static ArrayList<String> skuListBonusStory;
	private static String _payload;
	private static String _payloadSideStory;
	private static String _payloadBonusStory;
	/**
	 * SkuDetails by SKU, filled by getAllSkuDetails and its siblings. The purchase-finished
	 * listeners read these maps for purchase tracking, and tracking is skipped while a SKU has no
	 * entry yet.
	 */
	private static HashMap<String,SkuDetails> skuDetailsList = new HashMap<String,SkuDetails>();
	private static HashMap<String,SkuDetails> skuDetailsListSideStory = new HashMap<String,SkuDetails>();
	private static HashMap<String,SkuDetails> skuDetailsListBonusStory = new HashMap<String,SkuDetails>();

	public static int GENERAL_TRACKER = 0;

	static {
        // Loads the native game library when the class is first used, before any native method can
        // be called.
        System.loadLibrary("cocos2dcpp");
    }

    /**
     * Builds the whole overlay stack. Each addContentView adds a layer above the ones before it,
     * so the order here sets what draws on top: loading frame, asset web views, movie, AdMob,
     * AppLovin, AMoAd, then the five AdGeneration slots.
     */
    protected void onCreate(Bundle savedInstanceState) {
    	Log.i(TAG, "onCreate()");
    	super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // FileUtil gets the context before the later calls to FileUtil.createUUID here and
        // FileUtil.getRealSize in setupAmoad.
        FileUtil.setContext(this);
        DebugUtil.init(this);

        resource = getResources();

        // getSize fills PtSize with the display size in pixels. The values are stored in
        // windowWidht and windowHeight for the web-view scaling.
        WindowManager wm      = (WindowManager)getSystemService(WINDOW_SERVICE);
        Display       disp    = wm.getDefaultDisplay();
        Point         PtSize  = new Point();
        disp.getSize(PtSize);

        // The static reference must be set here, before the layout code and helpers below, since
        // they all go through MainActivity.activity.
        MainActivity.activity = this;

        windowWidht = PtSize.x;
        windowHeight = PtSize.y;

        // Short names for the layout constants; FILL_PARENT is the older name of MATCH_PARENT.
        final int kWCFC = LayoutParams.WRAP_CONTENT;
        final int kFPFP = LayoutParams.FILL_PARENT;

        // 作成
        LayoutInflater infrater = MainActivity.activity.getLayoutInflater();
        // レイアウト設定
        mNowLodingFrame = (FrameLayout)infrater.inflate(R.layout.now_loading, null);
        // Viewの追加
        MainActivity.activity.addContentView(mNowLodingFrame, new ViewGroup.LayoutParams(kWCFC, kWCFC));
        // The loading frame stays in the hierarchy but hidden until showNowLoading is called.
        mNowLodingFrame.setVisibility(View.INVISIBLE);

        // FrameLayout作成
        FrameLayout fl = new FrameLayout(MainActivity.activity);
        // レイアウトの設定
        MainActivity.activity.addContentView(fl, new ViewGroup.LayoutParams(kWCFC, kWCFC));

        // Transparent vertical container for the asset web views. Its children overlap because of
        // the negative-margin step in the ServiceRequestLocal methods.
        mWebViewRoot = new LinearLayout(MainActivity.activity);
        mWebViewRoot.setBackgroundColor(Color.TRANSPARENT);
        // viewに対する方向を設定
        mWebViewRoot.setOrientation(LinearLayout.VERTICAL);
        // レイアウトの設定
        mWebViewRoot.setLayoutParams(new ViewGroup.LayoutParams(kWCFC,kWCFC));

        // FrameLayoutにセット
        fl.addView(mWebViewRoot);

        // 開始ムービー対応
        // movieレイアウト作成
        FrameLayout moviefl = new FrameLayout(MainActivity.activity);
        // レイアウトの設定
        moviefl.setLayoutParams(new ViewGroup.LayoutParams(kFPFP,kFPFP));
        // movieレイアウト設定
        MainActivity.activity.addContentView(moviefl, new ViewGroup.LayoutParams(kFPFP,kFPFP));

        // 開始ムービー対応
        // LinearLayout作成
        mVideoViewRoot = new LinearLayout(MainActivity.activity);
        // Full-screen transparent root for the opening movie. playOpeningMovie adds the movie
        // layout into it, and stopOpeningMovie empties it.
        mVideoViewRoot.setBackgroundColor(Color.TRANSPARENT);
        // viewに対する方向を設定
        mVideoViewRoot.setOrientation(LinearLayout.VERTICAL);
        // レイアウトの設定
        mVideoViewRoot.setLayoutParams(new ViewGroup.LayoutParams(kFPFP,kFPFP));
        // FrameLayoutにセット
        moviefl.addView(mVideoViewRoot);

        // Created before the AdGeneration layouts are inflated; initAdgRect later hands it the
        // containers it finds by id.
        adGenerationHelper = new AdGenerationHelper(this);
        
        // On the first onCreate no AdMob unit ids are stored yet, so this call only creates the
        // empty header, footer and native containers.
        createAdmobViews();
        
        // applovinのsdkを初期化
        AppLovinSdk.initializeSdk(this);
        // applovinの広告を初期化
        createAppLovinView();
        
     // aid id
     	ApplicationInfo ai = null;
     	// Reads the media code from the manifest meta-data. If the meta-data bundle is missing or
     	// anything else throws, the exception is logged and the controller stays null.
     	try {
 			ai = this.getPackageManager().getApplicationInfo( this.getPackageName(), PackageManager.GET_META_DATA );
 			final String aid_media_code = ai.metaData.getString( "aid_media_code" );
 			Log.i(TAG,"aid_media_code = " + aid_media_code);

 			// Created only while the static field is still null, so another onCreate in the same
 			// process keeps the existing controller.
 			if( aidAdController == null ) {
 	        	// Anonymous subclass so that the exit dialog's quit button ends the game through
 	        	// cocosEnd.
 	        	aidAdController = new AdController( aid_media_code, activity ) {
 	        	    @Override
 	        	    protected void dialogQuitButtonWasClicked( Dialog dialog, View view )
 	        	    {
 	        	    	Log.i(TAG,"dialogQuitButtonWasClicked()");
 	        	    	cocosEnd();
 	        	    }
 	        	};
 			}
		} catch (Exception e) {
			Log.w(TAG,"Pcloset::[AID]Exception in onCreate");
			e.printStackTrace();
		}

     // aid id textAD
     	ApplicationInfo ai_text = null;
     	try {
 			ai_text = this.getPackageManager().getApplicationInfo( this.getPackageName(), PackageManager.GET_META_DATA );
 			final String aid_text_media_code = ai_text.metaData.getString( "aid_text_media_code" );
 			// Same lazy creation for the text-ad controller, which showAdWall opens.
 			if( aidTextAdController == null ) {
 				aidTextAdController = new AdController( aid_text_media_code, activity );
 				// Plain-text creative style for the ad wall.
 				aidTextAdController.setCreativeStyle( AdController.CreativeStyle.PLAIN_TEXT );
 			}
		} catch (Exception e) {
			Log.w(TAG,"Pcloset::[AID text]Exception in onCreate");
			e.printStackTrace();
		}

        // The generated id is URL-encoded before it is set as the IgawCommon user id. If encoding
        // throws, the raw id is used.
        String uuid = FileUtil.createUUID();
        try {
			uuid = URLEncoder.encode(uuid,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        IgawCommon.setUserId(this, uuid);
        IgawLiveOps.initialize(this);
        IgawLiveOps.setNotificationIconStyle(this.getApplicationContext(), "push_icon", "ic_launcher", 0xffe90f0f);

        // Not cancellable, so the user cannot dismiss the spinner while a billing step runs; only
        // dismissProgress closes it.
        _progress = new ProgressDialog(this);
        _progress.setCancelable(false);
        _progress.setIndeterminate(true);
        _progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);


        //// 文字広告
        setupAmoad();

        // Adgeneration
        
        View adgRectLayout = View.inflate(MainActivity.activity, R.layout.adg_rect, null);
		// Each AdGeneration layout fills the window as its own layer. initAdgRect finds the slot
		// containers inside them with activity.findViewById, which searches every content view.
		LayoutParams rectParams = new RelativeLayout.LayoutParams(kFPFP,kFPFP);
		this.addContentView(adgRectLayout, rectParams);
        
        View adgInterOneLayout = View.inflate(MainActivity.activity, R.layout.adg_interstitial_one, null);
        RelativeLayout.LayoutParams interOneParams = new RelativeLayout.LayoutParams(kFPFP,kFPFP);
		this.addContentView(adgInterOneLayout, interOneParams);

        View adgInterTwoLayout = View.inflate(MainActivity.activity, R.layout.adg_interstitial_two, null);
        RelativeLayout.LayoutParams interTwoParams = new RelativeLayout.LayoutParams(kFPFP,kFPFP);
		this.addContentView(adgInterTwoLayout, interTwoParams);

        View adgHeaderLayout = View.inflate(MainActivity.activity, R.layout.adg_header, null);
		RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(kFPFP,kFPFP);
		this.addContentView(adgHeaderLayout, headerParams);

        View adgFooterLayout = View.inflate(MainActivity.activity, R.layout.adg_footer, null);
		RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(kFPFP,kFPFP);
		this.addContentView(adgFooterLayout, footerParams);

        View inter_one = View.inflate(MainActivity.activity, R.layout.adg_interstitial_one, null);
        inter_one.setOnClickListener(new OnClickListener () {
			@Override
			public void onClick(View v) {
				// 何もしない
			}
		});

        View inter_two = View.inflate(MainActivity.activity, R.layout.adg_interstitial_two, null);
        inter_two.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 何もしない
			}
		});

        // The close buttons live in the interstitial layouts added above. Tapping one hides that
        // slot through showAdgRect(false, ...).
        Button adgInterOneClose = (Button)findViewById(R.id.adg_inter_one_close);
        adgInterOneClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showAdgRect(false,MainActivity.activity.getString(R.string.adg_inter_one_adid), AdgAdType_inter_one);
			}
		});
        Button adgInterTwoClose = (Button)findViewById(R.id.adg_inter_two_close);
        adgInterTwoClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showAdgRect(false,MainActivity.activity.getString(R.string.adg_inter_two_adid), AdgAdType_inter_two);
			}
		});
        
        // chartboost
        initCB();

        PermissionActivity.setContext(this);

    };

    /**
     * setIntent replaces the stored intent, so later getIntent calls return the latest launch
     * intent rather than the one that first created the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
     //呼び出し元のインテントを保持しておく
    	super.onNewIntent(intent);
     setIntent( intent );
    }


    /**
     * Forwards start to the helpers that exist. Chartboost is created in onCreate; the other three
     * are created only when the game calls initMovieAd, hence the null checks.
     */
    @Override
    protected void onStart() {
    	Log.i(TAG, "onStart()");
    	super.onStart();
    	if(mChartboostHelper != null)mChartboostHelper.start();
    	if(admobRewardVideoHelper != null)admobRewardVideoHelper.start();
    	if(appLovinRewardVideoHelper != null)appLovinRewardVideoHelper.start();
    	if(adfurikunHelper != null)adfurikunHelper.start();
    }

	/**
	 * Restarts preloading for both dialog controllers, resumes the movie and the ad helpers, and
	 * restarts the AMoAd timer. The timer starts again only if the icon has been shown at least
	 * once.
	 */
	@Override
    protected void onResume() {
    	Log.i(TAG, "onResume()");
        super.onResume();
        // 広告制御用
		if( aidAdController != null ) { aidAdController.startPreloading(); }
		if( aidTextAdController != null ) { aidTextAdController.startPreloading(); }
		if( adGenerationHelper != null ) adGenerationHelper.resume();
        // 開始ムービー対応
		resumeOpeningMovie();
        if( adColonyHelper != null ) adColonyHelper.resume();
        if( maioHelper != null )maioHelper.resume();
        if( vungleHelper != null ) vungleHelper.resume();
        if( smaADHelper != null ) smaADHelper.resume();
        if( mChartboostHelper != null ) mChartboostHelper.resume();
        if( adfurikunHelper != null ) adfurikunHelper.resume();
        
        // Recreates the refresh timer that onPause cancelled. The call does nothing until the
        // icon's first load has happened.
        createAmoadIconintervalTimer();
        // igaworks db
        IgawCommon.startSession(this);
        IgawLiveOps.resume(this);

    	Adjust.onResume();


    	if( admobNativeHelper != null ) admobNativeHelper.resume();
    	if( admobRewardVideoHelper != null ) admobRewardVideoHelper.resume();
    	if( applovinNativeHelper != null ) applovinNativeHelper.resume();
    	if( appLovinRewardVideoHelper != null ) appLovinRewardVideoHelper.resume();
    }

    /**
     * Mirrors onResume. pauseOpeningMovie puts the music volume back so the lowered level does not
     * stay after leaving. The AMoAd timer is cancelled so no reloads run while paused, and
     * super.onPause is called last.
     */
    @Override
    protected void onPause() {
    	Log.i(TAG, "onPause()");
		// 広告制御用
		if( aidAdController != null ) { aidAdController.stopPreloading(); }
		if( aidTextAdController != null ) { aidTextAdController.stopPreloading(); }
		if( adGenerationHelper != null ) adGenerationHelper.pause();
        // 開始ムービー対応
		pauseOpeningMovie();
        // igaworks db
        IgawCommon.endSession();

    	Adjust.onPause();

        if( adColonyHelper != null ) adColonyHelper.pause();
        if( maioHelper != null )maioHelper.pause();
        if( vungleHelper != null ) vungleHelper.pause();
        if( smaADHelper != null ) smaADHelper.pause();
        if( mChartboostHelper != null ) mChartboostHelper.pause();
        if( adfurikunHelper != null ) adfurikunHelper.pause();
        
        // タイマーを削除
    	if(amoadUpdateTimer != null){
    		// Setting the field to null is what lets createAmoadIconintervalTimer build a new
    		// timer on the next resume.
    		amoadUpdateTimer.cancel();
    		amoadUpdateTimer = null;
    	}

    	if( admobNativeHelper != null ) admobNativeHelper.pause();
    	if( admobRewardVideoHelper != null ) admobRewardVideoHelper.pause();
    	if( applovinNativeHelper != null ) applovinNativeHelper.pause();
    	if( appLovinRewardVideoHelper != null ) appLovinRewardVideoHelper.pause();

        super.onPause();
    }

    @Override
    protected void onStop() {
    	Log.i(TAG, "--> onStop()");
    	if(mChartboostHelper != null)mChartboostHelper.stop();
    	if(admobRewardVideoHelper != null)admobRewardVideoHelper.stop();
    	if(appLovinRewardVideoHelper != null)appLovinRewardVideoHelper.stop();
        super.onStop();
    }

    /**
     * Tears down AMoAd and the helpers that have a destroy step, disposes the main billing helper
     * and cleans the AdGeneration helper, all before the superclass call.
     */
    @Override
    protected void onDestroy() {
    	Log.i(TAG, "--> onDestroy()");
    	// amoad
    	destroyAmoad();
    	
    	if(mChartboostHelper != null)mChartboostHelper.destroy();
    	if(admobRewardVideoHelper != null)admobRewardVideoHelper.destroy();
    	if(adfurikunHelper != null)adfurikunHelper.destroy();
    	
       // GooglePlay
        if (mHelper != null) {
        	mHelper.dispose();
        }
        mHelper = null;
        // There is no null check here: onCreate creates the helper, and nothing in this class
        // clears it.
        adGenerationHelper.clean();

        super.onDestroy();
    }

    /**
     * Routes results by request code. A billing code goes to its helper only when that helper
     * exists. The superclass gets the result if the helper does not handle it or if the code
     * matches none. The review-mail code reports sent as true whatever resultCode is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data + ")");

       if (requestCode == RC_REQUEST && mHelper != null) {
           if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
             super.onActivityResult(requestCode, resultCode, data);
           }
       } else if (requestCode == RC_REQUEST_SIDESTORY && mHelperSideStory != null) {
           if (!mHelperSideStory.handleActivityResult(requestCode, resultCode, data)) {
             super.onActivityResult(requestCode, resultCode, data);
           }
       } else if (requestCode == RC_REQUEST_BONUSSTORY && mHelperBonusStory != null) {
           if (!mHelperBonusStory.handleActivityResult(requestCode, resultCode, data)) {
             super.onActivityResult(requestCode, resultCode, data);
           }
       } else if( requestCode == RC_REVIEW_MAIL ){
	        	Log.i("------------", "----------RC_REVIEW_MAIL---- resultCode = " + resultCode);
    	    	// メール送信の結果
    			onSendMailResult(true);
       } else {
	        super.onActivityResult(requestCode, resultCode, data);
	   }
    }

    /**
     * GL surface with 5-6-5 RGB, no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
		Log.d(TAG, "onCreateView()");
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    /**
     * Set on each back-key release while the recommendation view is up, and cleared by the
     * runnable that goes back one page.
     */
    private boolean is_req_back_key = false;

    /**
     * While RecmWebView is shown, every back-key event is consumed (result stays true) and only
     * the release posts a goBack; otherwise the event goes through normal dispatch. If two
     * releases post two runnables before either runs, the first goes back and clears the flag, and
     * the second does nothing.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
    	boolean result = true;
        if( event.getKeyCode() == KeyEvent.KEYCODE_BACK && RecmWebView.is_show ){
        	// 戻るボタン処置
               if (event.getAction() == KeyEvent.ACTION_UP) {
               	is_req_back_key = true;
               	Log.i("keydown","KEYCODE_BACK=" + KeyEvent.KEYCODE_BACK + " event=" + event.getKeyCode());

	    		activity.runOnUiThread(new Runnable() {
	    			@Override
	    			public void run() {
	    				Log.i("", "onKeyDown: KEYCODE_BACK" );
	    				if( is_req_back_key ){
	    					// HTMLのページを戻す
	    					RecmWebView.goBack();
	    					is_req_back_key = false;
	    				}
	    			}
	    		});
           }
    	}else{
    		result = super.dispatchKeyEvent(event);
    	}
        return result;
    }

    /**
     * Adds a transparent web view showing an asset HTML page, placed from the top-left. Width,
     * height and left are scaled from the 320-unit layout, but top is used as given. Example:
     * windowWidht 1080, width 300, height 100, left 10 and top 50 give scale 3.375 and a 1012 by
     * 337 view at left 33, top 50.
     */
    public static void ServiceRequestLocalLeft( final String load_file, float left, float top, float width, float height, int tag_id ){
    	Log.d(TAG, "ServiceRequestLocalLeft:" + tag_id );
    	final int l_tag_id = tag_id;
    	final String l_load_file = load_file;
    	// Casting truncates toward zero before scaling, so a left of 10.9 is treated as 10.
    	final int l_left = (int)left;
    	final int l_top = (int)top;
    	final int l_width = (int)width;
    	final int l_height = (int)height;

		MainActivity.activity.runOnUiThread(new Runnable () {
			@Override
			public void run () {
				// Webviewを共通作成
				WebView v = new WebView(MainActivity.activity);
		        v.setBackgroundColor(Color.TRANSPARENT);
		        v.getSettings().setJavaScriptEnabled(true);
				//スクロールバー非表示
		        v.setHorizontalScrollBarEnabled(false);
		        v.setVerticalScrollBarEnabled(false);
		        v.setWebViewClient(new WebViewClient() {
		            // native:// / natives:// のリンクは内部ブラウザで開かず、IntentでActivity立ち上げる
		            @Override
		            public boolean shouldOverrideUrlLoading(WebView view, String url) {
		                Log.d(TAG, "shouldOverrideUrlLoading:" + url );
		                boolean result = false;
		                if( url.length() >= 9 && url.substring( 0, 9 ).equals( "native://" ) ){
		                	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse( url.replaceFirst( "native", "http") ) );
		        		    activity.startActivity( browserIntent );
		                	result = true;
		                }else if( url.length() >= 10 && url.substring( 0, 10 ).equals( "natives://" ) ){
		                	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse( url.replaceFirst( "natives", "https") ) );
		        		    activity.startActivity( browserIntent );
		                	result = true;
		                }
		                return result;
		            }
		        });

		        // 幅320基準のコンテンツを画面幅に合わせて拡大する
		        float scale = windowWidht / WEB_VIEW_CONTENT_SIZE;

				final int v_width = (int)(l_width * scale);
				final int v_height = (int)(l_height * scale);
				final int v_top = l_top;
				final int v_left = (int)(l_left * scale);

				Log.d(TAG, "windowWidht:" + windowWidht );
				Log.d(TAG, "windowHeight:" + windowHeight );
				Log.d(TAG, "l_width:" + l_width );
				Log.d(TAG, "l_height:" + l_height );
				Log.d(TAG, "v_width:" + v_width );
				Log.d(TAG, "v_height:" + v_height );
				Log.d(TAG, "v_top:" + v_top );
				Log.d(TAG, "v_left:" + v_left );

				//assetsに保存されているHTMLをloadする
				String url = ( String.format( "file:///android_asset/%s.html", l_load_file ) );
				Log.d(TAG, "load url:" + url );
		        v.loadUrl(url);

		        // ディクショナリに登録
		        mWebViews.put( l_tag_id, v );

		        //View の最後を取得し、bottomMarginを高さ分マイナスにする
		        View last_view = mWebViewRoot.getChildAt( mWebViewRoot.getChildCount() - 1 );
		        // In the vertical container each child normally sits below the one before it.
		        // Giving the current last child a bottom margin of minus its own height makes the
		        // new view start at that child's top, so the views overlap. On an empty container
		        // getChildAt(-1) returns null and this step is skipped. getHeight is 0 for a child
		        // not yet laid out, which leaves its margin at 0.
		        if( last_view != null ){
		        	LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams)last_view.getLayoutParams();
		        	llp.bottomMargin = last_view.getHeight() * -1;
		        	last_view.setLayoutParams( llp );
		        }


				//WebViewのレイアウトを設定
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						v_width, v_height);
				// Left and top become margins inside the container, added to wherever the overlap
				// step above places the view.
				lp.setMargins(v_left, v_top, 0, 0);
				v.setLayoutParams(lp);
				//UIに追加して表示する
				mWebViewRoot.addView( v );
			}
		});
    }


    /**
     * Same as the left-anchored version, with three differences: top is scaled and measured from
     * the screen's vertical middle, left gets an extra 10 scaled units, and every link opens
     * outside the app. Example: on a 1080 by 1920 display with top -100 and left 0, scale is
     * 3.375, top is 960 - 337.5 = 622 and left is 33.
     */
    public static void ServiceRequestLocalCenter( final String load_file, float left, float top, float width, float height, int tag_id ){
    	Log.d(TAG, "ServiceRequestLocalCenter:" + tag_id );
    	final int l_tag_id = tag_id;
    	final String l_load_file = load_file;
    	final int l_left = (int)left;
    	final int l_top = (int)top;
    	final int l_width = (int)width;
    	final int l_height = (int)height;

		MainActivity.activity.runOnUiThread(new Runnable () {
			@Override
			public void run () {
				// Webviewを共通作成
				WebView v = new WebView(MainActivity.activity);
		        v.setBackgroundColor(Color.TRANSPARENT);
		        v.getSettings().setJavaScriptEnabled(true);
				//スクロールバー非表示
		        v.setHorizontalScrollBarEnabled(false);
		        v.setVerticalScrollBarEnabled(false);
		        v.setWebViewClient(new WebViewClient() {
		            // HTML内にリンクがあったら内部ブラウザで開かず、IntentでActivity立ち上げる
		            @Override
		            public boolean shouldOverrideUrlLoading(WebView view, String url) {
		                Log.d(TAG, "shouldOverrideUrlLoading:" + url );
		                String span = ( url.length() >= 6 ? url.substring( 0, 6 ) : "" );
		                if( span.equals( "native" ) ){
		                	url = url.replaceFirst( "native", "http" );
		                }
		        		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse( url ));
		        		activity.startActivity( browserIntent );
		                return true;
		            }
		        });

		        // 幅320基準のコンテンツを画面幅に合わせて拡大する
		        float scale = windowWidht / WEB_VIEW_CONTENT_SIZE;

				final int v_width = (int)(l_width * scale);
				final int v_height = (int)(l_height * scale);
				final int v_top = (int)((windowHeight/2.0f) + (l_top * scale));
				final int v_left = (int)(l_left * scale + (10.0f * scale));

				Log.d(TAG, "windowWidht:" + windowWidht );
				Log.d(TAG, "windowHeight:" + windowHeight );
				Log.d(TAG, "l_width:" + l_width );
				Log.d(TAG, "l_height:" + l_height );
				Log.d(TAG, "v_width:" + v_width );
				Log.d(TAG, "v_height:" + v_height );
				Log.d(TAG, "v_top:" + v_top );
				Log.d(TAG, "v_left:" + v_left );

				//assetsに保存されているHTMLをloadする
				String url = ( String.format( "file:///android_asset/%s.html", l_load_file ) );
				Log.d(TAG, "load url:" + url );
		        v.loadUrl(url);

		        // ディクショナリに登録
		        mWebViews.put( l_tag_id, v );

		        //View の最後を取得し、bottomMarginを高さ分マイナスにする
		        View last_view = mWebViewRoot.getChildAt( mWebViewRoot.getChildCount() - 1 );
		        if( last_view != null ){
		        	LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams)last_view.getLayoutParams();
		        	llp.bottomMargin = last_view.getHeight() * -1;
		        	last_view.setLayoutParams( llp );
		        }


				//WebViewのレイアウトを設定
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						v_width, v_height);
				lp.setMargins(v_left, v_top, 0, 0);
				v.setLayoutParams(lp);
				//UIに追加して表示する
				mWebViewRoot.addView( v );
			}
		});
    }

    /**
     * Returns 1 or 0 rather than a boolean, for the native caller. It reads the map on the calling
     * thread, so a view still waiting in a posted runnable counts as absent.
     */
    public static int ServiceExist( int tag ){
    	Log.d(TAG, "ServiceExist:" + tag );
    	return ( mWebViews.containsKey( tag ) ? 1 : 0 );
    }

    /**
     * Removes the tagged view, then resets the new last child's bottom margin to 0. This undoes
     * the overlap step, so that child takes its full height in the layout again. A tag that is not
     * in the map does nothing.
     */
    public static void ServiceRemove( int tag ){
    	Log.d(TAG, "ServiceRemove:" + tag );
		final int l_tag = tag;
		MainActivity.activity.runOnUiThread(new Runnable () {
			@Override
			public void run () {

		        WebView v = mWebViews.get( l_tag );
		        if( v != null ){
		        	// UI から外す
		        	mWebViewRoot.removeView( v );
		        	// Dictionaryから削除する
		        	mWebViews.remove( l_tag );
		        	//View の最後を取得し、padding bottomを0に設定
		        	View last_view = mWebViewRoot.getChildAt( mWebViewRoot.getChildCount() - 1 );
		        	if( last_view != null ){
		        		LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams)last_view.getLayoutParams();
		        		llp.bottomMargin = 0;
		        		last_view.setLayoutParams( llp );
		        	}
		        }
			}
		});
    }

    /**
     * 文字広告を表示
     */
    public static void showAdWall(){
    	// The isDialogShown check keeps a second call from opening another dialog while one is
    	// open. Nothing happens if the controller is null.
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		        if( aidTextAdController != null && !aidTextAdController.isDialogShown() )
		        {
		        	aidTextAdController.showDialog( AdController.DialogType.ON_DEMAND );
		        }
			}
		});
    }

    /**
     * 終了ダイアログを出す
     */
    public static void showAidExit(){
    	Log.i(TAG, "showAidExit()");
    	// Opens the exit dialog; its quit button calls cocosEnd through the override set up in
    	// onCreate.
    	activity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
    			if( aidAdController != null && !aidAdController.isDialogShown() )
    			{
    				aidAdController.showDialog( AdController.DialogType.ON_EXIT );
    			}
    		}
    	});
    }

    /**
     * Empty body: a call from native code has no effect.
     */
    public static void showAppliPromotionWall()
    {
    }

    public static void showAppliPromotionWallPopup()
    {
    }


    /**
     * Returns false in every case.
     */
    public static boolean isFirstShowAppliPromotionWallOnToday()
    {
    	return false;
    }

	/**
	 * Before API 13, a LARGE or XLARGE screen-size bucket counts as a tablet. From API 13 on, the
	 * smallest width must be at least 600 dp, so a 600 dp device is a tablet and a 360 dp phone is
	 * not.
	 */
	public static boolean isTablet()
	{
	    Context ctx = activity.getApplicationContext();
	    Resources r = ctx.getResources();
	    Configuration conf = r.getConfiguration();
	    boolean ret = false;

	    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2)
	    {
	    	int size = conf.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	    	ret = (size < Configuration.SCREENLAYOUT_SIZE_LARGE) ? false : true;
	    }
	    else
	    {
	        ret = (conf.smallestScreenWidthDp < 600) ? false : true;
	    }

	    Log.i(TAG, "  isTablet = " + ret);
	    return ret;
	}

    /**
     * ブラウザでURLを開く。
     *
     * @param urlName URL
     *
     */
    public static void goURL(final String urlName, final int urlType) {
    	   Log.d(TAG, "Pcloset::goURL");

    	   final String lc_UrlName = urlName;

    	   // Starts a view intent on the UI thread and lets the system pick the app that handles
    	   // the URL.
    	   activity.runOnUiThread(new Runnable() {
    	        @Override
    	        public void run() {
	    	        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(lc_UrlName));
	    	        activity.startActivity(browserIntent);
    	        }
    	    });
    }

    /**
     * Writes the bytes to saveFilePath on the UI thread. The public Pictures directory is created,
     * one level deep, if it is missing. On an exception the message is logged and the stream is
     * closed quietly.
     */
    public static void saveStill( final byte[] data,final String saveFilePath)
    {
    	activity.runOnUiThread(new Runnable() {
    		@Override
    		public void run()
		    {
		    	File savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			    File saveFile = new File(saveFilePath);
			    if(!savePath.exists())savePath.mkdir();

			    FileOutputStream fos = null;
			    try
			    {
			    	fos = new FileOutputStream(saveFile);

			        fos.write(data);
			        fos.close();
			    }
			    catch(Exception e){
			    	Log.e("Debug", e.getMessage());
			    	try { if(fos != null)fos.close(); } catch(Exception ce){}
			    }
		    }
    	});
    }

	/**
     * URLと紐付けられたアプリ、
     * 無ければWebページへ飛ばすActivityを立ち上げる
     */
	public static void launchUrl(String path) {
        // Unlike goURL, this starts the activity on the caller's thread instead of posting to the
        // UI thread.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        MainActivity.activity.startActivity(i);
    }


	/**
	 * Counts finished page loads of the icon view; the count is only logged.
	 */
	private static int amoad_load_counter = 0;
	/**
	 * Counts timer ticks since the last tick that found the icon visible. setVisibleAmoadIcon
	 * compares it with AMOAD_UPDATE_WAIT_TIME to decide whether the icon is stale.
	 */
	private static int amoad_load_wait_counter = 0;
	/**
	 * True until the icon is first shown; while it is true, the refresh timer is not created.
	 */
	private static boolean is_first_amoad_load = true;
	private final static String AMOAD_TAG = "ad-01";
	/**
	 * Timer delay and period: the first tick comes 30 s after the timer is created, then one every
	 * 30 s.
	 */
	private final static int AMOAD_UPDATE_INTERVAL = 30000;	// ミリ秒
	/**
	 * Two ticks while hidden, so at least 60 s without a refresh, make the next show reload at
	 * once. Example: hidden for 65 s gives two ticks and the counter reaches 2. The next show then
	 * cancels the timer, reloads and starts a new timer.
	 */
	private final static int AMOAD_UPDATE_WAIT_TIME =  2;	// インターバルの回数
	private static Timer amoadUpdateTimer = null;
	private static LinearLayout mAmoadViewRoot = null;
	private static WebView amoadWebView = null;
	private static LinearLayout amoad_ll = null;
	/**
	 * Icon size in units of a 640-pixel-wide layout; setupAmoad scales it to the real screen
	 * width.
	 */
	private final static float amoadWebViewWidth = 114.0f;
	private final static float amoadWebViewHeight = 114.0f;

	/**
	 * Resets the counters and the first-load flag, cancels the timer, and detaches the web view
	 * and containers, so a later setupAmoad starts from nothing.
	 */
	private static void destroyAmoad(){
        amoad_load_counter = 0;
        amoad_load_wait_counter = 0;
        is_first_amoad_load = true;

    	if(amoadUpdateTimer != null){
            amoadUpdateTimer.cancel();
            amoadUpdateTimer = null;
    	}

    	if(amoadWebView != null){
    		amoadWebView.stopLoading();

            if(amoadWebView.getParent() != null){
            	((ViewGroup)amoadWebView.getParent()).removeView(amoadWebView);
            }
            amoadWebView = null;
    	}
    	if(mAmoadViewRoot != null){
			mAmoadViewRoot.removeAllViews();
			mAmoadViewRoot = null;
        }

    	if(amoad_ll != null){
    		amoad_ll.removeAllViews();

            if(amoad_ll.getParent() != null){
            	((ViewGroup)amoad_ll.getParent()).removeView(amoad_ll);
            }
    		amoad_ll = null;
    	}
	}

	/**
	 * Prepares AMoAd and builds the icon layer: a full-window LinearLayout holding a fixed-size
	 * root, which holds the icon web view. The root starts hidden; setVisibleAmoadIcon shows it
	 * and triggers the first load.
	 */
	private static void setupAmoad(){
		final int kFPFP = LayoutParams.FILL_PARENT;

		//// 文字広告
		// If you want to use log function, set the AMoAdLoggerListener.
		// If you don't use log function, don't call the following code.
		AMoAdLogger.getInstance().setEnabled(true);
		AMoAdLogger.getInstance().setAMoAdLoggerListener(new AMoAdLoggerListener() {
			@Override
			public void onLog(int level, String tag, String msg, Throwable throwable)
			{
				Log.i("AMoAdLogger", tag + ": " + msg);
			}
		});

		AMoAdWeb.prepareAd( MainActivity.activity );


		amoad_ll = new LinearLayout( MainActivity.activity );
		MainActivity.activity.addContentView(amoad_ll, new ViewGroup.LayoutParams(kFPFP,kFPFP));


		mAmoadViewRoot = new LinearLayout(MainActivity.activity);
        // レイアウトの設定
        Point point = FileUtil.getRealSize(MainActivity.activity);
        // Scales the icon from the 640-pixel layout to the real width. A real width of 1080 gives
        // 1.6875, and 114 × 1.6875 = 192.375 truncates to a 192 by 192 root.
        float scale_rate = (point.x / 640.0f);
        Log.i("----------","point.x = " +point.x+", scale_rate = " +scale_rate);
        mAmoadViewRoot.setLayoutParams(new ViewGroup.LayoutParams((int)(amoadWebViewWidth*scale_rate),(int)(amoadWebViewHeight*scale_rate)));
	    mAmoadViewRoot.setHorizontalScrollBarEnabled(false);
	    mAmoadViewRoot.setVerticalScrollBarEnabled(false);
	    amoad_ll.addView(mAmoadViewRoot);


        // The web view is static, so it is reused if it already exists; destroyAmoad is what sets
        // it back to null.
        if(amoadWebView == null){
            amoadWebView = new WebView( MainActivity.activity );

            //jsを有効にする
            amoadWebView.getSettings().setJavaScriptEnabled(true);
            //HTML内にリンクがあったら内部ブラウザで開けるようにする
            amoadWebView.setWebViewClient(new android.webkit.WebViewClient(){
                // リンクの処理はAMoAdに任せる
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                	// Link handling is left to AMoAdWeb; its return value decides whether the view
                	// loads the URL itself.
                	boolean ret = AMoAdWeb.shouldOverrideUrlLoading( view, url );
                	Log.i("amoad::","url = " + url + " ret=" + ret);
                	return ret;
                }

                @Override
				public void onPageFinished(WebView view, String url) {
                	amoad_load_counter++;
                	Log.i("amoad::","onPageFinished: count( " + amoad_load_counter + " ) url=" + url);
                	super.onPageFinished(view, url);
				}
                @Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
                	Log.i("amoad::","onPageStarted: url=" + url);
                	super.onPageStarted(view, url, favicon);
				}
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler,
                		SslError error) {
                	Log.e("amoad::","onReceivedSslError: error=" + error.toString() );
                	// The superclass default cancels the load on an SSL error, so the page is not
                	// shown after this log.
                	super.onReceivedSslError(view, handler, error);
                }
                @Override
                public void onReceivedError (WebView view, int errorCode, String description, String failingUrl) {
                	// Only logs; no retry is started here.
                	Log.e("amoad::","onReceivedError: url=" + failingUrl + " desc=" + description );
				}

            });
            // Together these make the page use a wide viewport and zoom out to the view's width,
            // so the page fits inside the small square.
            amoadWebView.getSettings().setLoadWithOverviewMode(true);
            amoadWebView.getSettings().setUseWideViewPort(true);
            amoadWebView.setBackgroundColor(Color.TRANSPARENT);

			//スクロールバー非表示
            amoadWebView.setHorizontalScrollBarEnabled(false);
            amoadWebView.setVerticalScrollBarEnabled(false);


        }

        mAmoadViewRoot.addView(amoadWebView);
        // Kept invisible until setVisibleAmoadIcon(true) is called.
        mAmoadViewRoot.setVisibility(View.INVISIBLE);
	}

	/**
	 * Starts the refresh timer only when none is running and the icon has loaded once. The task
	 * runs on the timer's own thread, so the reload is posted to the UI thread.
	 */
	public static void createAmoadIconintervalTimer(){
		// タイマ未作成かつ初回ロード済みの場合のみタイマを動作させる
		if(amoadUpdateTimer == null && !is_first_amoad_load){
			amoadUpdateTimer = new Timer();
			amoadUpdateTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// インターバル毎にカウンタを追加
					amoad_load_wait_counter++;

					// Visibility is read on the timer thread. A tick that finds the icon shown
					// resets the wait counter and posts a reload; a tick while the icon is hidden
					// only leaves the counter raised.
					if( amoadWebView != null && mAmoadViewRoot.getVisibility() == View.VISIBLE ){
						// カウンタリセット
						amoad_load_wait_counter = 0;
						MainActivity.activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Log.i("load...", "loadUrl: " + MainActivity.activity.getString(R.string.amoad_icon_url));
								amoadWebView.loadUrl(MainActivity.activity.getString(R.string.amoad_icon_url));
							}
						});
					}
				}
			}, AMOAD_UPDATE_INTERVAL, AMOAD_UPDATE_INTERVAL);
		}
	}

    /**
     * Every call first detaches the web view from the root. A hide leaves it detached and the root
     * invisible; a show re-adds it at the end. Hiding does not stop the timer, so ticks keep
     * counting while hidden.
     */
    public static void setVisibleAmoadIcon(final boolean show,final int x, final int y){
        activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAmoadViewRoot.removeAllViews();

					// Viewを画面上から非表示にする
				if( !show ){
					mAmoadViewRoot.setVisibility(View.INVISIBLE);
				} else {
					// The first show loads the icon and clears the flag, which is what lets
					// createAmoadIconintervalTimer below start the timer.
					if( is_first_amoad_load ){
						// 最初
						is_first_amoad_load = false;
		                amoadWebView.loadUrl( MainActivity.activity.getString(R.string.amoad_icon_url) );
					}

					// インターバルを超える場合は、タイマを止めて再ロードさせる
					if( amoad_load_wait_counter >= AMOAD_UPDATE_WAIT_TIME && amoadUpdateTimer != null ){
						// After two or more hidden ticks, the icon is reloaded now and the old
						// timer is dropped. The new timer created below then starts a full 30 s
						// cycle from this reload.
						amoad_load_wait_counter = 0;
			        	amoadUpdateTimer.cancel();
			        	amoadUpdateTimer = null;
			        	// リロードする
		                amoadWebView.loadUrl( MainActivity.activity.getString(R.string.amoad_icon_url) );
					}

					// 位置調整 / マイナス値は設定しない
					if( x >= 0 && y >= 0 ){
				        // x and y are the top-left margins in pixels; if either is negative, the
				        // previous position is kept. The cast works because amoad_ll, a
				        // LinearLayout, turned the root's plain params into its own margin-capable
				        // type when the root was added.
				        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)mAmoadViewRoot.getLayoutParams();
				        params.setMargins(x, y, 0, 0);
		                mAmoadViewRoot.requestLayout();
					}
					// Viewを画面上から見えるようにする
					mAmoadViewRoot.setVisibility(View.VISIBLE);

					// 画像更新用タイマを開始する
					mAmoadViewRoot.addView(amoadWebView);
					// Restarts the refresh timer if it was cancelled above or in onPause; a
					// running timer is left as it is.
					createAmoadIconintervalTimer();
				}
			}
		});
    }

    // 開始ムービー対応
    private static VideoView mVideoView = null;
    private static LinearLayout mVideoViewRoot = null;
    /**
     * Playback position in ms, saved by pauseOpeningMovie and restored by resumeOpeningMovie;
     * reset to 0 when the movie stops.
     */
    private static int seekPoint = 0;
    /**
     * Music-stream volume from before the movie lowered it; stop and pause write it back.
     */
    private static int old_volume = 0;
    /**
     * Factor applied to the music volume during the movie, kept so that a resume can apply it
     * again.
     */
    private static float movie_volume = 1;

    /**
     * Plays the bundled opening movie full screen. Any non-zero i_isEnableSkip lets a tap on the
     * movie frame end it. The music volume is scaled by volume and truncated: at level 10, a
     * volume of 0.5 sets the stream to 5 and 0.25 sets it to 2. Both the end of playback and a
     * skip call stopOpeningMovie and then openingMovieEnd.
     */
    public static void playOpeningMovie(int i_isEnableSkip,float volume){
    	final boolean isEnableSkip = i_isEnableSkip != 0;

    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		        final int kFPFP = LayoutParams.FILL_PARENT;

		        // VideoView追加
		        LayoutInflater infrater = MainActivity.activity.getLayoutInflater();
		        FrameLayout fl = (FrameLayout)infrater.inflate(R.layout.movie_layout, null);
		        fl.setLayoutParams(new ViewGroup.LayoutParams(kFPFP,kFPFP));
		        mVideoViewRoot.addView(fl);
				mVideoView = (VideoView)fl.findViewById(R.id.movie_videoView);

				// A raw resource is addressed by package name and numeric id through an
				// android.resource URI.
				String filepath = "android.resource://" + MainActivity.activity.getPackageName() + "/" + R.raw.opening;
				Log.i("Pcloset::","filepath = " + filepath + " isEnableSkip: " + isEnableSkip);

	            fl.setBackgroundColor(Color.TRANSPARENT);
	            // ボリューム設定
	            AudioManager manager = ((AudioManager)MainActivity.activity.getSystemService(Context.AUDIO_SERVICE));
				old_volume = manager.getStreamVolume (AudioManager.STREAM_MUSIC);
				movie_volume = volume;
				manager.setStreamVolume (AudioManager.STREAM_MUSIC, (int)(old_volume * volume), 0);

				// Puts the video surface above the game's GL surface so the video is not hidden
				// behind it.
				mVideoView.setZOrderMediaOverlay(true);
		        mVideoView.setVideoPath(filepath);

		        // Playback starts only once the player is prepared.
		        mVideoView.setOnPreparedListener(new OnPreparedListener(){
					@Override
					public void onPrepared(MediaPlayer mp) {
						mVideoView.start();
					}});

		        mVideoView.setOnCompletionListener(new OnCompletionListener(){
					@Override
					public void onCompletion(MediaPlayer mp) {
						stopOpeningMovie();
						activity.openingMovieEnd();
					}});

		        // Without skip, the frame gets no click listener, so the movie ends only when it
		        // completes or when stopOpeningMovie is called.
		        if( isEnableSkip ){
			        LinearLayout frame = (LinearLayout)fl.findViewById(R.id.movie_frame);
			        frame.setClickable(true);
			        // スキップ可能
					frame.setOnClickListener(new OnClickListener() {
					    @Override
					    public void onClick(View v) {
					    	Log.i(TAG,"  onClick");
					    	stopOpeningMovie();
					    	activity.openingMovieEnd();
					    }
					});
		        }

			}
		});
    }
    /**
     * Puts the saved music volume back even when no movie is playing. It then stops and drops the
     * VideoView, resets the saved position and removes the movie layout.
     */
    public static void stopOpeningMovie(){
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// ボリューム復帰
				AudioManager manager = ((AudioManager)MainActivity.activity.getSystemService(Context.AUDIO_SERVICE));
				manager.setStreamVolume (AudioManager.STREAM_MUSIC, old_volume, 0);
				if(mVideoView != null){
					mVideoView.setZOrderMediaOverlay(false);
					mVideoView.stopPlayback();
					mVideoView = null;
				}
				seekPoint = 0;
				// Removes every child of the movie root, including layouts added by earlier calls
				// to playOpeningMovie.
				mVideoViewRoot.removeAllViews();
			}
		});

    }
    /**
     * Records the current position and puts the saved volume back. Does nothing if no movie is on.
     */
    public static void pauseOpeningMovie(){
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mVideoView != null){
					seekPoint = mVideoView.getCurrentPosition();
					// ボリューム復帰 (他のアプリに下げたままにしない)
					((AudioManager)MainActivity.activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume (AudioManager.STREAM_MUSIC, old_volume, 0);
				}
			}
		});
    }
    /**
     * Seeks back to the saved position and lowers the volume again. The current volume is read
     * afresh as the new saved value, so a change the user made while away is what gets restored
     * later.
     */
    public static void resumeOpeningMovie(){
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mVideoView != null){
					mVideoView.seekTo(seekPoint);
					AudioManager manager = ((AudioManager)MainActivity.activity.getSystemService(Context.AUDIO_SERVICE));
					old_volume = manager.getStreamVolume (AudioManager.STREAM_MUSIC);
					manager.setStreamVolume (AudioManager.STREAM_MUSIC, (int)(old_volume * movie_volume), 0);
				}
			}
		});
    }

    /**
     * Both loading-overlay methods post to the UI thread, so the game thread can call them.
     */
    public static void showNowLoading(){
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mNowLodingFrame.setVisibility(View.VISIBLE);
			}
		});
    }
    public static void hideNowLoading(){
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mNowLodingFrame.setVisibility(View.INVISIBLE);
			}
		});
    }

    /**
     * Created in onCreate and not cleared in this class; the AdGeneration methods below still
     * check it for null.
     */
    private static AdGenerationHelper adGenerationHelper = null;

    // Adgeneration　初期化
    static void initAdgRect(String location_id, int tag) {
    	// Maps the slot tag to its container and init call. The rectangle and both interstitials
    	// use initRectangle; the header and footer use their own banner init. A tag outside 1 to 5
    	// is ignored.
    	Log.i("Adgeneration","initAdgRect() location_id = " + location_id);
    	final int l_tag = tag;
    	final String l_loc_id = location_id;
    	activity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
    			if( adGenerationHelper != null ){
    				switch(l_tag){
    				case AdgAdType_rect: {
    					RelativeLayout ad_container = (RelativeLayout)activity.findViewById(R.id.adg_rect);
    					adGenerationHelper.initRectangle(l_loc_id, ad_container, AdgAdType_rect );
    					break;
    				}
    				case AdgAdType_inter_one: {
    					RelativeLayout ad_container = (RelativeLayout)activity.findViewById(R.id.adg_inter_one);
    					adGenerationHelper.initRectangle( l_loc_id, ad_container, AdgAdType_inter_one );
    					break;
    				}
    				case AdgAdType_inter_two: {
    					RelativeLayout ad_container = (RelativeLayout)activity.findViewById(R.id.adg_inter_two);
    					adGenerationHelper.initRectangle( l_loc_id, ad_container, AdgAdType_inter_two );
    					break;
    				}
    				case AdgAdType_header: {
    					RelativeLayout ad_container = (RelativeLayout)activity.findViewById(R.id.adg_header);
    					adGenerationHelper.initBannerHeader( l_loc_id, ad_container, AdgAdType_header );
    					break;
    				}
    				case AdgAdType_footer: {
    					RelativeLayout ad_container = (RelativeLayout)activity.findViewById(R.id.adg_footer);
    					adGenerationHelper.initBannerFooter( l_loc_id, ad_container, AdgAdType_footer );
    					break;
    				}
    				}
    			}
    		}
    	});
    }
    /**
     * Forwards the show or hide for a slot to the helper on the UI thread; the location id
     * identifies the ad unit for that slot.
     */
    static void showAdgRect(boolean isShow, String location_id, int tag){
    	final boolean is_show = isShow;
    	final int l_tag = tag;
    	final String l_loc_id = location_id;

    	activity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
    			if( adGenerationHelper != null ){
    				adGenerationHelper.showRectangle(is_show,l_loc_id,l_tag);
    			}
    		}
    	});
    }

    // ローカル通知作成
    public static void RequestLocalPush( int pushTimeSec, String message, String label ){
        // The fire time is now plus pushTimeSec seconds, in ms. The cast to long comes before the
        // multiplication, so 3,000,000 seconds gives 3,000,000,000 ms instead of overflowing int.
        // The label identifies the notification so that CancelLocalPush can remove it.
        long time = (new Date()).getTime() + ((long)pushTimeSec * 1000);
        Log.i(TAG,"scheduleLocalNotification::" + new Date(time) );
        LocalPushManager.getInstance(activity).setLocalPush( label, message, time );
    }

    // ローカル通知削除
    public static void CancelLocalPush( String label ){
        LocalPushManager.getInstance(activity).resetLocalPush( label );
    }

    /**
     * Returns the manifest versionCode, or 0 if the package lookup fails.
     */
    public static int getVersionCode(){
    	PackageManager pm = activity.getPackageManager();
    	int versionCode = 0;

    	try {
    	PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(), 0);
    	versionCode = packageInfo.versionCode;
    	} catch (PackageManager.NameNotFoundException e) {
    	e.printStackTrace();
    	}

    	return versionCode;
    }
    
    // Adgenerationのヘッダを表示
    public static void showAdgenerationHeader() {
    	// The outer runnable runs on the UI thread, where the runOnUiThread inside showAdgRect
    	// executes at once, so there is no second delay. The other header and footer methods
    	// follow the same pattern.
    	Log.i(TAG,"showAdgenerationHeader()");
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showAdgRect(true, activity.getString( R.string.adg_banner_header_adid), AdgAdType_header);
			}
		});
    }
    
    // Adgenerationのヘッダを隠す
    public static void hideAdgenerationHeader() {
    	Log.i(TAG,"hideAdgenerationHeader()");
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showAdgRect(false, activity.getString( R.string.adg_banner_header_adid), AdgAdType_header);
			}
		});
    }
    
    // Adgenerationのフッタを表示
    public static void showAdgenerationFooter() {
    	Log.i(TAG,"showAdgenerationFooter()");
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showAdgRect(true, activity.getString( R.string.adg_banner_footer_adid), AdgAdType_footer);
			}
		});
    }
    
    // Adgenerationのフッタを隠す
    public static void hideAdgenerationFooter() {
    	Log.i(TAG,"hideAdgenerationFooter()");
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showAdgRect(false, activity.getString( R.string.adg_banner_footer_adid), AdgAdType_footer);
			}
		});
    }
    
    
    // Adgenerationのインタースティシャルを初期化
    public static void initAdgenerationInterstatial() {
    	// The interstitial entry points use the second interstitial slot and its ad id.
    	Log.i(TAG,"initAdgenerationInterstatial()");
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initAdgRect(activity.getString( R.string.adg_inter_two_adid), AdgAdType_inter_two);
			}
		});
    }
    // Adgenerationのインタースティシャルを表示
    public static void showAdgenerationInterstatial() {
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showAdgRect(true, activity.getString( R.string.adg_inter_two_adid), AdgAdType_inter_two);
			}
		});
    }
    
    
    //////////////////// AppLovin ////////////////////

    public static AppLovinNativeHelper applovinNativeHelper = null;
	/**
	 * Container layers for the AppLovin native ad, rebuilt by createAppLovinView.
	 */
	private static LinearLayout mAppLovinRectViewRoot = null;
	private static FrameLayout mAppLovinRectView_fl = null;

    // appLovinのViewを生成
    public static void createAppLovinView() {
    	
        // すでに存在する場合は削除
		boolean is_first_create = true;
		// A second call removes the old layer from the window and records that this is a rebuild.
		if(mAppLovinRectView_fl != null){
			is_first_create = false;
			mAppLovinRectView_fl.removeAllViews();
			((ViewGroup)mAppLovinRectView_fl.getParent()).removeView(mAppLovinRectView_fl);
			mAppLovinRectView_fl = null;
		}

		final int kFPFP = LayoutParams.FILL_PARENT;
		mAppLovinRectView_fl = new FrameLayout(activity);
		mAppLovinRectView_fl.setLayoutParams( new ViewGroup.LayoutParams(kFPFP,kFPFP) );
		// Added as a new top content layer, so a rebuilt layer sits above everything added before
		// it.
		activity.addContentView(mAppLovinRectView_fl, new ViewGroup.LayoutParams(kFPFP,kFPFP));

		// LinearLayout作成
		mAppLovinRectViewRoot = new LinearLayout(activity);
		mAppLovinRectViewRoot.setBackgroundColor(Color.TRANSPARENT);
		// viewに対する方向を設定
		mAppLovinRectViewRoot.setOrientation(LinearLayout.VERTICAL);
		//下寄せ・横中央に設定
		mAppLovinRectViewRoot.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		// レイアウトの設定
		mAppLovinRectViewRoot.setLayoutParams(new ViewGroup.LayoutParams(kFPFP,kFPFP));
		// FrameLayoutにセット
		mAppLovinRectView_fl.addView(mAppLovinRectViewRoot);

		// 再作成時のみ実行する
		if( !is_first_create ){
			// applovinを初期化
			applovinNativeHelper = null;
			// Only a rebuild re-inits the ad here, with a fresh helper. After the first call in
			// onCreate, the game has to call initAppLovinRect itself.
			initAppLovinRect();
		}
	}
    
    /**
     * Makes a helper if none exists, or points the existing one at the current activity. In both
     * cases it binds the helper to the current root.
     */
    public static void initAppLovinRect() {
    	activity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
    			if( applovinNativeHelper == null ){
    				applovinNativeHelper = new AppLovinNativeHelper(activity);
    				applovinNativeHelper.init(mAppLovinRectViewRoot);
    			}else{
    				applovinNativeHelper.setContext(activity);
    				applovinNativeHelper.init(mAppLovinRectViewRoot);
    			}
    		}
    	});
    }
    
    /**
     * Has no effect until initAppLovinRect has made a helper.
     */
    public static void showAppLovinRect(boolean isShow) {
    	final boolean is_show = isShow;
    	activity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
    			if( applovinNativeHelper != null ){
    				if( is_show ) applovinNativeHelper.show();
    				else applovinNativeHelper.hide();
    			}
    		}
    	});    	
    }
	
	//////////////////// Admob ////////////////////
	
	private static LinearLayout mAdmobHeaderViewRoot = null;
	private static LinearLayout mAdmobFooterViewRoot = null;
	private static AdView mAdmobHeaderView = null;
	private static AdView mAdmobFooterView = null;
	private static LinearLayout mAdmobRectViewRoot = null;

	/**
	 * Unit ids of the banners last shown; createAdmobViews uses them to rebuild the banners after
	 * the views are recreated.
	 */
	private static String mAdmobHeaderUnitId = null;
	private static String mAdmobFooterUnitId = null;

	private static AdmobInterstitialHelper mAdmobInterstitialHelper = null;
	public static AdmobNativeHelper admobNativeHelper = null;
	/**
	 * Native-ad unit id, stored so that createAdmobViews can re-init the native ad.
	 */
	public static String admobNativeRectUnitId = null;

	/**
	 * Builds one full-window layer holding three containers: the header at the top centre, and the
	 * footer and native rectangle at the bottom centre. The unit ids are static, so a later
	 * onCreate in the same process finds them set and rebuilds the banners, the reward video and
	 * the native ad into the new containers.
	 */
	private static void createAdmobViews() {
		final int kFPFP = LayoutParams.FILL_PARENT;

		// FrameLayout作成
		FrameLayout admobfl = new FrameLayout(MainActivity.activity);
		admobfl.setLayoutParams( new ViewGroup.LayoutParams(kFPFP,kFPFP) );
		MainActivity.activity.addContentView(admobfl, new ViewGroup.LayoutParams(kFPFP,kFPFP));

		mAdmobHeaderViewRoot = new LinearLayout(MainActivity.activity);
		mAdmobHeaderViewRoot.setBackgroundColor(Color.TRANSPARENT);
		// viewに対する方向を設定
		mAdmobHeaderViewRoot.setOrientation(LinearLayout.VERTICAL);
		//上寄せ・横中央に設定
		mAdmobHeaderViewRoot.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
		// レイアウトの設定
		mAdmobHeaderViewRoot.setLayoutParams(new ViewGroup.LayoutParams(kFPFP,kFPFP));
		// FrameLayoutにセット
		admobfl.addView(mAdmobHeaderViewRoot);

		mAdmobFooterViewRoot = new LinearLayout(MainActivity.activity);
		mAdmobFooterViewRoot.setBackgroundColor(Color.TRANSPARENT);
		// viewに対する方向を設定
		mAdmobFooterViewRoot.setOrientation(LinearLayout.VERTICAL);
		//下寄せ・横中央に設定
		mAdmobFooterViewRoot.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		// レイアウトの設定
		mAdmobFooterViewRoot.setLayoutParams(new ViewGroup.LayoutParams(kFPFP,kFPFP));
		// FrameLayoutにセット
		admobfl.addView(mAdmobFooterViewRoot);

		mAdmobRectViewRoot = new LinearLayout(MainActivity.activity);
		mAdmobRectViewRoot.setBackgroundColor(Color.TRANSPARENT);
		// viewに対する方向を設定
		mAdmobRectViewRoot.setOrientation(LinearLayout.VERTICAL);
		//下寄せ・横中央に設定
		mAdmobRectViewRoot.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		// レイアウトの設定
		mAdmobRectViewRoot.setLayoutParams(new ViewGroup.LayoutParams(kFPFP,kFPFP));
		// FrameLayoutにセット
		admobfl.addView(mAdmobRectViewRoot);


		// The old AdView belonged to the old container, so it is dropped first; this forces
		// showAdmobHeader to build a new one.
		if(mAdmobHeaderUnitId != null){
			mAdmobHeaderView = null;
			// 表示していたバナーを再作成
			showAdmobHeader(mAdmobHeaderUnitId);
		}
		if(mAdmobFooterUnitId != null){
			mAdmobFooterView = null;
			showAdmobFooter(mAdmobFooterUnitId);
		}
		//動画の再開
		if(admobRewardVideoUnitId != null){
			// admobRewardVideoUnitId is set only by the AdMob branch of initMovieAd, so this
			// re-init happens only after that branch has run once.
			initMovieAd(BaseHelper.AD_MOVIE_INIT_DIRECT,BaseHelper.AD_MOVIE_TYPE_Admob,admobRewardVideoUnitId);
		}

		//ネイティブ
		if(admobNativeRectUnitId != null){
			initAdmobNativeAd(admobNativeRectUnitId);
		}
	}

	/**
	 * Stores the unit id, then either shows the existing banner or builds a standard banner, adds
	 * it to the header container and loads an ad. Once a banner exists, a new unitID is only
	 * stored; the visible banner keeps its unit until the views are rebuilt.
	 */
	public static void showAdmobHeader(final String unitID) {
		Log.i(TAG,"showAdmobHeader()");
		activity.runOnUiThread(new Runnable () {
			@Override
			public void run () {
				mAdmobHeaderUnitId = unitID;

				if(mAdmobHeaderView != null){
					mAdmobHeaderView.setVisibility(View.VISIBLE);
				}else{

					mAdmobHeaderView = new AdView(MainActivity.activity);
					ViewGroup.LayoutParams layoutParams= new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					mAdmobHeaderView.setLayoutParams(layoutParams);
					mAdmobHeaderView.setAdSize(AdSize.BANNER);
					mAdmobHeaderView.setAdUnitId(unitID);
					mAdmobHeaderView.setVisibility(View.VISIBLE);
					mAdmobHeaderViewRoot.addView(mAdmobHeaderView);

					AdRequest adRequest = new AdRequest.Builder().build();
					mAdmobHeaderView.loadAd(adRequest);
				}
			}
		});
	}

	/**
	 * INVISIBLE keeps the banner and its loaded ad, so a later show just makes it visible again
	 * without a new request.
	 */
	public static void hideAdmobHeader() {
		Log.i(TAG,"hideAdmobHeader()");
		activity.runOnUiThread(new Runnable () {
			@Override
			public void run () {

				if(mAdmobHeaderView != null){
					mAdmobHeaderView.setVisibility(View.INVISIBLE);
				}

			}});
	}

	/**
	 * Same steps as the header banner, using the footer container and the footer unit id.
	 */
	public static void showAdmobFooter(final String unitID) {
		Log.i(TAG,"showAdmobFooter()");
		activity.runOnUiThread(new Runnable () {
			@Override
			public void run () {
				mAdmobFooterUnitId = unitID;

				if(mAdmobFooterView != null){
					mAdmobFooterView.setVisibility(View.VISIBLE);

				}else{

					mAdmobFooterView = new AdView(MainActivity.activity);
					ViewGroup.LayoutParams layoutParams= new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					mAdmobFooterView.setLayoutParams(layoutParams);
					mAdmobFooterView.setAdSize(AdSize.BANNER);
					mAdmobFooterView.setAdUnitId(unitID);
					mAdmobFooterView.setVisibility(View.VISIBLE);
					mAdmobFooterViewRoot.addView(mAdmobFooterView);

					AdRequest adRequest = new AdRequest.Builder().build();
					mAdmobFooterView.loadAd(adRequest);
				}
			}});
	}

	public static void hideAdmobFooter() {
		Log.i(TAG,"hideAdmobFooter()");
		activity.runOnUiThread(new Runnable () {
			@Override
			public void run () {

				if(mAdmobFooterView != null){
					mAdmobFooterView.setVisibility(View.INVISIBLE);
				}
			}});
	}

	/**
	 * Each call makes a new helper, replacing any earlier one, and starts loading the unit.
	 */
	public static void initAdmobInterstatial(final String unitID) {
		Log.i(TAG,"initAdmobInterstatial()");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdmobInterstitialHelper = new AdmobInterstitialHelper(MainActivity.activity);
				mAdmobInterstitialHelper.initAdmobInterstatial(unitID);
			}
		});
	}
	
	/**
	 * Reads readiness on the caller's thread; returns false while no helper exists.
	 */
	public static boolean isReadyAdmobInterstatial() {
		return (mAdmobInterstitialHelper==null) ? false : mAdmobInterstitialHelper.isReadyAdmobInterstatial();
	}
	
	public static void forceReloadAdmobInterstatial() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mAdmobInterstitialHelper != null){
					mAdmobInterstitialHelper.forceReloadAdmobInterstatial();
				}
			}
		});
	}
	
	public static void showAdmobInterstatial() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mAdmobInterstitialHelper != null){
					mAdmobInterstitialHelper.showAdmobInterstatial();
				}
			}
		});
	}
	
	// admobネイティブ広告を作成
    public static void initAdmobNativeAd(final String unit_id) {
    	// Stores the unit id for rebuilds and replaces any earlier helper with one bound to the
    	// native container.
    	activity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() {

    			admobNativeRectUnitId = unit_id;
    			admobNativeHelper = new AdmobNativeHelper(MainActivity.activity);
    			admobNativeHelper.init(unit_id,mAdmobRectViewRoot);
    		}
    	});
    }
    
 // admobネイティブ広告を表示
    public static void showAdmobNativeAd() {
    	// The null check runs on the caller's thread; the show itself runs later on the UI thread.
    	if( admobNativeHelper == null ) return;
    	activity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
    			admobNativeHelper.show();
    		}
    	});
    }

	// admobネイティブ広告を隠す
    public static void hideAdmobNativeAd() {
    	if( admobNativeHelper == null ) return;
    	activity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
    			admobNativeHelper.hide();
    		}
    	});
    }
    

	/////////// In App Billing ///////////	

	// callbacks
	public static native void onPurchase(String productId);
	/**
	 * Billing results go back to the game through these. The product-list callbacks take four
	 * parallel arrays indexed alike, or four nulls on failure for the lines that report failures.
	 */
	public static native void onSideStoryPurchase(String productId);
	public static native void onBonusStoryPurchase(String productId);
	public static native void onFinishedPurchase(Boolean isSuccess, String productId);
	public static native void onFinishedSideStoryPurchase(Boolean isSuccess, String productId);
	public static native void onFinishedBonusStoryPurchase(Boolean isSuccess, String productId);
	public static native void onSuccessGetProductId(String[] productIDs, String[] titles, String[] descs, String[] prices);
	public static native void onSuccessGetSideStoryProductId(String[] productIDs, String[] titles, String[] descs, String[] prices);
	public static native void onSuccessGetBonusStoryProductId(String[] productIDs, String[] titles, String[] descs, String[] prices);

	/**
	 * Runs after the main inventory query. Each owned SKU in skuList is added to the consume list
	 * whether or not its payload matches. A match reports success to the game and tracks the
	 * purchase; a mismatch clears the stored payload and reports failure. All owned items are then
	 * consumed together and the product details are fetched. Example: skuList [a, b, c] with only
	 * b owned and matching gives onFinishedPurchase(true, "b") and consumes [b].
	 */
	static QueryInventoryFinishedListener mGotInventoryListener = new QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Pcloset::Query inventory finished.");

          // Is it a failure?
          if (result.isFailure()) {
              Log.d(TAG, "Pcloset::Query inventory finished. failure");
          	// On failure the main line only closes the spinner; unlike the side-story listener, it
          	// sends no empty product list to the game.
          	dismissProgress();
          } else {
          	List<Purchase> purchases = new ArrayList<Purchase>();
              // Query inventory was successful.
              Log.d(TAG, "Pcloset::Query inventory was successful.");

			      /*
			       * Check for items we own. Notice that for each purchase, we check
			       * the developer payload to see if it's correct! See
			       * verifyDeveloperPayload().
			       */
              Purchase thePurchase = null;
              for (String sku : skuList){
                  Log.d(TAG, "Pcloset::before request comsume:"+ sku);

              	thePurchase = inventory.getPurchase(sku);
                  Log.d(TAG, "Pcloset::before request comsume:"+ thePurchase);
				      if (thePurchase != null) {
                  Log.d(TAG, "Pcloset::We have purchase. Consuming it."+ sku);

				          	purchases.add(thePurchase);
					      	if (verifyDeveloperPayload(thePurchase)) {

           	          Log.d(TAG, "Pcloset::server_update::valid payload");
						          	// これで最終的な合格品としてメインアプリに送って
									      // 無効の場合は販売発行を中止
									          onFinishedPurchase(true,sku);
                                        //自分のアイテムとして認識させる
                        Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
                                        try {

                                            Log.d(TAG, "########## Send it to Chartboost PIT ###########");
                                                SkuDetails detail = inventory.getSkuDetails(sku);
                                                if(detail != null && thePurchase != null){
                                                // An empty signature is replaced by "test" before
                                                // tracking.
                                                String signture = TextUtils.isEmpty(thePurchase.getSignature()) ? "test" : thePurchase.getSignature();
                                                if(TextUtils.isEmpty(signture))signture ="test";
                                                if(detail != null){
                                                            // The currency is passed as JPY whatever the store's
                                                            // price string says.
                                                            CBAnalytics.trackInAppGooglePlayPurchaseEvent(
                                                            detail.getTitle(),
                                                            detail.getDescription(),
                                                            detail.getPrice(),
                                                            "JPY",
                                                            thePurchase.getSku(),
                                                            thePurchase.getOriginalJson(),
                                                            signture
                                                    );
                                                }

                                            }
                                        }catch (Exception e){
                                                Log.d(TAG,e.getMessage());
                                        }

					          	} else {
          	          			Log.d(TAG, "Pcloset::server_update::invalid payload");

					          	// 保存しているpayloadをクリア
						          	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
						          	SharedPreferences.Editor edit = pref.edit();
						          	// Writing an empty string means the stored payload for this
						          	// SKU no longer matches a real one, so later checks for it
						          	// fail until createPayload stores a new value.
						          	edit.putString(sku+"payload", "");
						          	edit.commit();

						          	onFinishedPurchase(false,sku);
					          	}
				          }
                }

                // The spinner stays up until a later step dismisses it. The consume call is made
                // even when the purchase list is empty, and getAllSkuDetails then runs
                // synchronously on this callback's thread.
                showProgress("", "処理中...");
                mHelper.consumeAsync(purchases, mConsumeMultiFinishedListener);
				      	getAllSkuDetails();
				      
            }
	    }
	};

	/**
	 * Side-story twin of the main inventory listener, with its own SKU list, helper and callbacks.
	 */
	static QueryInventoryFinishedListener mGotSideStoryInventoryListener = new QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Pcloset::Query inventory finished.");

          // Is it a failure?
          if (result.isFailure()) {
              Log.d(TAG, "Pcloset::Query inventory finished. failure");
          	dismissProgress();

			    // A failed query sends four nulls so that the game can stop waiting for the
			    // side-story list.
			    onSuccessGetSideStoryProductId(null,null,null,null);
          } else {

          	List<Purchase> purchases = new ArrayList<Purchase>();
              // Query inventory was successful.
              Log.d(TAG, "Pcloset::Query inventory was successful.");

			      /*
			       * Check for items we own. Notice that for each purchase, we check
			       * the developer payload to see if it's correct! See
			       * verifyDeveloperPayload().
			       */
              Purchase thePurchase = null;
              for (String sku : skuListSideStory){
                  Log.d(TAG, "Pcloset::before request comsume:"+ sku);

              	thePurchase = inventory.getPurchase(sku);
                  Log.d(TAG, "Pcloset::before request comsume:"+ thePurchase);
				      if (thePurchase != null) {
				      
              	  Log.d(TAG, "Pcloset::We have purchase. Consuming it."+ sku);
				      	purchases.add(thePurchase);
					      	if (verifyDeveloperSideStoryPayload(thePurchase)) {
           	          Log.d(TAG, "Pcloset::server_update::valid payload");
						          	// これで最終的な合格品としてメインアプリに送って
									      // 無効の場合は販売発行を中止
									          onFinishedSideStoryPurchase(true,sku);
              	          Log.d(TAG, "Pcloset::onFinishedSideStoryPurchase::");

                                        //自分のアイテムとして認識させる
                                      Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");

                                      try {
                                          Log.d(TAG, "########## Send it to Chartboost PIT ###########");
                                              SkuDetails detail = inventory.getSkuDetails(sku);
                                              if(detail != null && thePurchase != null){
                                              String signture = TextUtils.isEmpty(thePurchase.getSignature()) ? "test" : thePurchase.getSignature();
                                              if(TextUtils.isEmpty(signture))signture ="test";
                                              if(detail != null){
                                                          CBAnalytics.trackInAppGooglePlayPurchaseEvent(
                                                          detail.getTitle(),
                                                          detail.getDescription(),
                                                          detail.getPrice(),
                                                          "JPY",
                                                          thePurchase.getSku(),
                                                          thePurchase.getOriginalJson(),
                                                          signture
                                                  );
                                              }
                                          }
                                      }catch (Exception e){
                                          Log.d(TAG,e.getMessage());
                                      }


					          	} else {
					            			Log.d(TAG, "Pcloset::server_update::invalid payload");

					          	// 保存しているpayloadをクリア
						          	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
						          	SharedPreferences.Editor edit = pref.edit();
						          	edit.putString(sku+"payload", "");
						          	edit.commit();

						          	onFinishedSideStoryPurchase(false,sku);
					          	}
				          }
                }

                showProgress("", "処理中...");
                mHelperSideStory.consumeAsync(purchases, mSideStoryConsumeMultiFinishedListener);
				      	getAllSideStorySkuDetails();
				      
            }
	    }
	};

	/**
	 * Bonus-story twin of the inventory listener; a failed query only closes the spinner.
	 */
	static QueryInventoryFinishedListener mGotBonusStoryInventoryListener = new QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
          Log.d(TAG, "Pcloset::Query inventory finished.");

          // Is it a failure?
          if (result.isFailure()) {
              Log.d(TAG, "Pcloset::Query inventory finished. failure");
          	dismissProgress();

          } else {
          	List<Purchase> purchases = new ArrayList<Purchase>();
              // Query inventory was successful.
              Log.d(TAG, "Pcloset::Query inventory was successful.");

			      /*
			       * Check for items we own. Notice that for each purchase, we check
			       * the developer payload to see if it's correct! See
			       * verifyDeveloperPayload().
			       */
              Purchase thePurchase = null;
              for (String sku : skuListBonusStory){
                  Log.d(TAG, "Pcloset::before request comsume:"+ sku);

              	thePurchase = inventory.getPurchase(sku);
                  Log.d(TAG, "Pcloset::before request comsume:"+ thePurchase);
				      if (thePurchase != null) {
              	  Log.d(TAG, "Pcloset::We have purchase. Consuming it."+ sku);
				      	purchases.add(thePurchase);
					      	if (verifyDeveloperBonusStoryPayload(thePurchase)) {
           	          Log.d(TAG, "Pcloset::server_update::valid payload");
						          	// これで最終的な合格品としてメインアプリに送って
									      // 無効の場合は販売発行を中止
									          onFinishedBonusStoryPurchase(true,sku);
              	          Log.d(TAG, "Pcloset::onFinishedBonusStoryPurchase::");
                                          //自分のアイテムとして認識させる
                                          Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");

                                          try {

                                              Log.d(TAG, "########## Send it to Chartboost PIT ###########");
                                              SkuDetails detail = inventory.getSkuDetails(sku);
                                                  if(detail != null && thePurchase != null){
                                                      String signture = TextUtils.isEmpty(thePurchase.getSignature()) ? "test" : thePurchase.getSignature();
                                                      if(TextUtils.isEmpty(signture))signture ="test";
                                                      if(detail != null){
                                                          CBAnalytics.trackInAppGooglePlayPurchaseEvent(
                                                                  detail.getTitle(),
                                                                  detail.getDescription(),
                                                                  detail.getPrice(),
                                                                  "JPY",
                                                                  thePurchase.getSku(),
                                                                  thePurchase.getOriginalJson(),
                                                                  signture
                                                          );
                                                      }

                                                  }
                                          }catch (Exception e){
                                              Log.d(TAG,e.getMessage());
                                          }


					          	} else {
					            			Log.d(TAG, "Pcloset::server_update::invalid payload");

					          	// 保存しているpayloadをクリア
						          	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
						          	SharedPreferences.Editor edit = pref.edit();
						          	edit.putString(sku+"payload", "");
						          	edit.commit();

						          	onFinishedBonusStoryPurchase(false,sku);
					          	}
				          }
                }

                showProgress("", "処理中...");
                mHelperBonusStory.consumeAsync(purchases, mBonusStoryConsumeMultiFinishedListener);
			      	getAllBonusStorySkuDetails();

            }
	    }
	};

	/**
	 * Both branches only close the spinner; the result is logged but not reported to the game.
	 */
	static OnConsumeFinishedListener mConsumeFinishedListener = new OnConsumeFinishedListener() {
	  public void onConsumeFinished(Purchase purchase, IabResult result) {
          Log.d(TAG, "Pcloset::Consumption finished. Purchase: " + purchase + ", result: " + result);

          // if we were disposed of in the meantime, quit.
          if (result.isFailure()||mHelper == null) {
              Log.d(TAG, "Pcloset::End consumption flow. failure");
          	dismissProgress();
          } else {
	          Log.d(TAG, "Pcloset::End consumption flow.");
	          dismissProgress();
          }
	  }
	};

	static OnConsumeFinishedListener mSideStoryConsumeFinishedListener = new OnConsumeFinishedListener() {
	  public void onConsumeFinished(Purchase purchase, IabResult result) {
          Log.d(TAG, "Pcloset::Consumption finished. Purchase: " + purchase + ", result: " + result);

          // if we were disposed of in the meantime, quit.
          if (result.isFailure()||mHelperSideStory == null) {
              Log.d(TAG, "Pcloset::End consumption flow. failure");
		          dismissProgress();
          } else {
		          Log.d(TAG, "Pcloset::End consumption flow.");
		          dismissProgress();
          }
	  }
	};
	/**
	 * The first failed result, or a disposed helper, closes the spinner and stops the loop.
	 * Otherwise the spinner is closed after every result has been checked. An empty result list
	 * goes straight to the success branch.
	 */
	static OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new OnConsumeMultiFinishedListener() {
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
            Log.d(TAG, "Pcloset::Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());
            // if we were disposed of in the meantime, quit.
            for(IabResult result : results){
                if (result.isFailure() || mHelper == null) {
                    Log.d(TAG, "Pcloset::End consumption flow. failure");
                    dismissProgress();
                    return;
                }
            }
            Log.d(TAG, "Pcloset::End consumption flow.");
            dismissProgress();
        }
    };
	static OnConsumeMultiFinishedListener mSideStoryConsumeMultiFinishedListener = new OnConsumeMultiFinishedListener() {
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
            Log.d(TAG, "Pcloset::Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());
          // if we were disposed of in the meantime, quit.
            for(IabResult result : results){
                if (result.isFailure() || mHelperSideStory == null) {
                    Log.d(TAG, "Pcloset::End consumption flow. failure");
                    dismissProgress();
                    return;
                }
            }
            Log.d(TAG, "Pcloset::End consumption flow.");
            dismissProgress();
        }
    };

	static OnConsumeFinishedListener mBonusStoryConsumeFinishedListener = new OnConsumeFinishedListener() {
	  public void onConsumeFinished(Purchase purchase, IabResult result) {
          Log.d(TAG, "Pcloset::Consumption finished. Purchase: " + purchase + ", result: " + result);

          // if we were disposed of in the meantime, quit.
          if (result.isFailure() || mHelperBonusStory == null) {
              Log.d(TAG, "Pcloset::End consumption flow. failure");
		      dismissProgress();
          } else {
	          Log.d(TAG, "Pcloset::End consumption flow.");
	          dismissProgress();
          }
	  }
	};

	static OnConsumeMultiFinishedListener mBonusStoryConsumeMultiFinishedListener = new OnConsumeMultiFinishedListener() {
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
            Log.d(TAG, "Pcloset::Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());
          // if we were disposed of in the meantime, quit.
            for(IabResult result : results){
                if (result.isFailure() || mHelperBonusStory == null) {
                    Log.d(TAG, "Pcloset::End consumption flow. failure");
                    dismissProgress();
                    return;
                }
            }
            Log.d(TAG, "Pcloset::End consumption flow.");
            dismissProgress();
        }
    };

	  /**
	   * Handles the result of a main-line purchase; a failed result returns without telling the
	   * game. For the matching SKU, consumption starts before the payload is checked. A valid
	   * payload reports success and tracks the purchase in CBAnalytics, IgawAdbrix and, when the
	   * SKU has a mapping, Adjust. An invalid one reports failure.
	   */
	  static OnIabPurchaseFinishedListener mPurchaseFinishedListener = new OnIabPurchaseFinishedListener() {
	      public void onIabPurchaseFinished(IabResult result, Purchase purchase)
	      {
	          if (result.isFailure()) {
	              return;
	          } else {
	          	for (String sku : skuList) {
		              if (purchase.getSku().equals(sku)) {
		                  
		          	         showProgress("", "処理中...");
		                      mHelper.consumeAsync(purchase, mConsumeFinishedListener);
			                  if (verifyDeveloperPayload(purchase)) {
		                    	  Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
		                          try{
		                              Log.d(TAG, "########## Send it to Chartboost PIT ###########");
		                              // Details come from the cache filled by getAllSkuDetails; if
		                              // the SKU is not in it, tracking is skipped.
		                              SkuDetails detail = skuDetailsList.get(sku);
		                              if(detail != null && purchase != null){
		                                  String signture = TextUtils.isEmpty(purchase.getSignature()) ? "test" : purchase.getSignature();
		                                  if(TextUtils.isEmpty(signture))signture ="test";
		                                  if(detail != null){
		                                      CBAnalytics.trackInAppGooglePlayPurchaseEvent(
		                                              detail.getTitle(),
		                                              detail.getDescription(),
		                                              detail.getPrice(),
		                                              "JPY",
		                                              purchase.getSku(),
		                                              purchase.getOriginalJson(),
		                                              signture
		                                      );
		                                  }

		                              }
		                          }catch (Exception e){
		                              Log.d(TAG,e.getMessage());
		                          }
		                          
		                          onFinishedPurchase(true,sku);
		                          IgawAdbrix.buy(sku);
		                          
		                          // Looks up the Adjust token and price for the SKU. For an
		                          // unmapped SKU this is null; continue then moves on to the next
		                          // SKU and no revenue is tracked.
		                          AdjustPurchaseEvent adjustEvent = AdjustPurchaseEvent.getPurchaseEvent(sku);
		                          if( adjustEvent == null ) {
		                        	  continue;
		                          } else {
		                        	  	AdjustEvent adEvent = new AdjustEvent(adjustEvent.getAdjustToken());
		                        	  	// Revenue is the mapped price in JPY, not a value read
		                        	  	// from the store.
		                        	  	adEvent.setRevenue(adjustEvent.getPrice(), "JPY");
		                        	  	//Adjustに登録:アプリ内購入     	
				                    	  Adjust.trackEvent(adEvent);
		                          }
		                      } else {
			                      onFinishedPurchase(false,sku);
		                      }

		              }
	          	}
	          }
	      }
	  };
	  /**
	   * Side-story version of the result handler. Its payload check calls verifyDeveloperPayload,
	   * whose body is the same as verifyDeveloperSideStoryPayload's.
	   */
	  static OnIabPurchaseFinishedListener mSideStoryPurchaseFinishedListener = new OnIabPurchaseFinishedListener() {
	      public void onIabPurchaseFinished(IabResult result, Purchase purchase)
	      {
	          if (result.isFailure()) {
	              return;
	          } else {
	          	for (String sku : skuListSideStory) {
		              if (purchase.getSku().equals(sku)) {
		                  
		          	         showProgress("", "処理中...");
		                      mHelperSideStory.consumeAsync(purchase, mSideStoryConsumeFinishedListener);
			                  if (verifyDeveloperPayload(purchase)) {
                                  Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
                                  try{
                                      Log.d(TAG, "########## Send it to Chartboost PIT ###########");
                                      SkuDetails detail = skuDetailsListSideStory.get(sku);
                                      if(detail != null && purchase != null){
                                          String signture = TextUtils.isEmpty(purchase.getSignature()) ? "test" : purchase.getSignature();
                                          if(TextUtils.isEmpty(signture))signture ="test";
                                          if(detail != null){
                                              CBAnalytics.trackInAppGooglePlayPurchaseEvent(
                                                      detail.getTitle(),
                                                      detail.getDescription(),
                                                      detail.getPrice(),
                                                      "JPY",
                                                      purchase.getSku(),
                                                      purchase.getOriginalJson(),
                                                      signture
                                              );
                                          }

                                      }
                                  }catch (Exception e){
                                      Log.d(TAG,e.getMessage());
                                  }

			                      onFinishedSideStoryPurchase(true,sku);
								  IgawAdbrix.buy(sku);
				                  Log.i(TAG,  "OnIabPurchaseFinishedListener::");
		                          AdjustPurchaseEvent adjustEvent = AdjustPurchaseEvent.getSideStoryPurchaseEvent(sku);
		                          if( adjustEvent == null ) {
		                        	  continue;
		                          } else {
		                        	  	AdjustEvent adEvent = new AdjustEvent(adjustEvent.getAdjustToken());
		                        	  	adEvent.setRevenue(adjustEvent.getPrice(), "JPY");
		                        	  	//Adjustに登録:アプリ内購入     	
				                    	Adjust.trackEvent(adEvent);
		                          }
		                      } else {
			                      onFinishedSideStoryPurchase(false,sku);
		                      }

		              }
	          	}
	          }
	      }
	  };
	  /**
	   * Bonus-story version of the result handler, with its own helper, cache and Adjust mapping.
	   */
	  static OnIabPurchaseFinishedListener mBonusStoryPurchaseFinishedListener = new OnIabPurchaseFinishedListener() {
	      public void onIabPurchaseFinished(IabResult result, Purchase purchase)
	      {
	          if (result.isFailure()) {
	              return;
	          } else {
                  Log.d(TAG, "[Bonus]onIabPurchaseFinished. result.isFailure()="+ result.isFailure());
	          	for (String sku : skuListBonusStory) {
		              if (purchase.getSku().equals(sku)) {
		                  
		          	         showProgress("", "処理中...");
		                      mHelperBonusStory.consumeAsync(purchase, mBonusStoryConsumeFinishedListener);
			                  if (verifyDeveloperPayload(purchase)) {
                                  Log.d(TAG, " ####### Its in the inventory consuming the item !!!!");
                                  try{
                                      Log.d(TAG, "########## Send it to Chartboost PIT ###########");
                                      SkuDetails detail = skuDetailsListBonusStory.get(sku);
                                      if(detail != null && purchase != null){
                                          String signture = TextUtils.isEmpty(purchase.getSignature()) ? "test" : purchase.getSignature();
                                          if(TextUtils.isEmpty(signture))signture ="test";
                                          if(detail != null){
                                              CBAnalytics.trackInAppGooglePlayPurchaseEvent(
                                                      detail.getTitle(),
                                                      detail.getDescription(),
                                                      detail.getPrice(),
                                                      "JPY",
                                                      purchase.getSku(),
                                                      purchase.getOriginalJson(),
                                                      signture
                                              );
                                          }

                                      }
                                  }catch (Exception e){
                                      Log.d(TAG,e.getMessage());
                                  }

			                      onFinishedBonusStoryPurchase(true,sku);
								  IgawAdbrix.buy(sku);
				                  Log.i(TAG,  "OnIabPurchaseFinishedListener::");
		                          AdjustPurchaseEvent adjustEvent = AdjustPurchaseEvent.getBonusStoryPurchaseEvent(sku);
		                          if( adjustEvent == null ) {
		                        	  continue;
		                          } else {
		                        	  	AdjustEvent adEvent = new AdjustEvent(adjustEvent.getAdjustToken());
		                        	  	adEvent.setRevenue(adjustEvent.getPrice(), "JPY");
		                        	  	//Adjustに登録:アプリ内購入     	
				                    	Adjust.trackEvent(adEvent);
		                          }
		                      } else {
			                      onFinishedBonusStoryPurchase(false,sku);
		                      }

		              }
	          	}
	          }
	      }
	  };

	  	/**
	  	 * Starts the main billing line: it copies the SKUs and creates a new IabHelper. After a
	  	 * successful setup it queries inventory with mGotInventoryListener; a failed setup just
	  	 * closes the spinner. Later inventory, consume or details steps close the spinner opened
	  	 * here.
	  	 */
	  	public static void getSkuDetailsList(final String[] list) {
	  		activity.runOnUiThread(new Runnable() {
	  			@Override
	  			public void run() {
	  				showProgress("");
	  				skuList = new ArrayList<String>();
	  				int size = list.length;
	  				for (int i = 0; i < size; i++) {
	  					skuList.add(list[i]);
	  				}
	  				mHelper = new IabHelper(activity, base64EncodedPublicKey);
	  				mHelper.enableDebugLogging(false);
	  				Log.d(TAG, "Pcloset::Starting setup.");
	  				mHelper.startSetup(new OnIabSetupFinishedListener() {
	  					@Override
	  					public void onIabSetupFinished(IabResult result) {
	  						Log.d(TAG, "Pcloset::Setup finished.");
	  						if (!result.isSuccess()) {
	  							dismissProgress();
	  						} else {
	  							mHelper.queryInventoryAsync(mGotInventoryListener);
	  						}
	  					}
	  				});
	  			}
	  		});
	  	}

	  	public static void getSideStorySkuDetailsList(final String[] list) {
	  		activity.runOnUiThread(new Runnable() {
	  			@Override
	  			public void run() {
	  				showProgress("");
	  				skuListSideStory = new ArrayList<String>();
	  				int size = list.length;
	  				for (int i = 0; i < size; i++) {
	  					skuListSideStory.add(list[i]);
	  				}
	  				mHelperSideStory = new IabHelper(activity, base64EncodedPublicKey);
	  				mHelperSideStory.enableDebugLogging(false);
	  				Log.d(TAG, "Pcloset::Starting setup.");
	  				mHelperSideStory.startSetup(new OnIabSetupFinishedListener() {
	  					@Override
	  					public void onIabSetupFinished(IabResult result) {
	  						Log.d(TAG, "Pcloset::Setup finished.");
	  						if (!result.isSuccess()) {
	  							dismissProgress();
	  						} else {
	  							mHelperSideStory.queryInventoryAsync(mGotSideStoryInventoryListener);
	  						}
	  					}
	  				});
	  			}
	  		});
	  	}

	  	public static void getBonusStorySkuDetailsList(final String[] list) {
	  		activity.runOnUiThread(new Runnable() {
	  			@Override
	  			public void run() {
	  				showProgress("");
	  				skuListBonusStory = new ArrayList<String>();
	  				int size = list.length;
	  				for (int i = 0; i < size; i++) {
	  					skuListBonusStory.add(list[i]);
	  				}
	  				mHelperBonusStory = new IabHelper(activity, base64EncodedPublicKey);
	  				// Debug logging is turned on for the bonus-story helper only.
	  				mHelperBonusStory.enableDebugLogging(true);
	  				Log.d(TAG, "Pcloset::Starting setup.");
	  				mHelperBonusStory.startSetup(new OnIabSetupFinishedListener() {
	  					@Override
	  					public void onIabSetupFinished(IabResult result) {
	  						Log.d(TAG, "Pcloset::Setup finished.");
	  						if (!result.isSuccess()) {
	  							dismissProgress();
	  						} else {
	  							mHelperBonusStory.queryInventoryAsync(mGotBonusStoryInventoryListener);
	  						}
	  					}
	  				});
	  			}
	  		});
	  	}

	  	/**
	  	 * Queries product details for every SKU in skuList. If all are found, it fills the details
	  	 * cache and sends four arrays to the game in list order. It stops at the first SKU without
	  	 * details: the cache keeps the entries added before it, and the main line then sends
	  	 * nothing. Example: skuList [a, b] with no details for b caches a, closes the spinner and
	  	 * reports nothing.
	  	 */
	  	public static void getAllSkuDetails() {
	  		Thread getProductsThread = new Thread(new Runnable() {
	  			@Override
	  			public void run() {
	  				Log.d(TAG, "Pcloset::getAllSkuDetails:start");
	  				boolean hasProductID = true;
	  				Inventory inv = null;
	  				try {
	  					// queryInventory with true asks for SKU details as well as owned items,
	  					// and it blocks until they arrive.
	  					inv = mHelper.queryInventory(true, skuList);
	  				} catch (IabException e) {
	  					Log.d(TAG, "Pcloset::getAllSkuDetails:IabException");
	  					e.printStackTrace();
	  					hasProductID = false;
	  				}
	  				if (inv != null && hasProductID) {
	  					int size = skuList.size();
	  					Log.d(TAG, "Pcloset::getAllSkuDetails::" + size);
	  					String[] productIDs = new String[size];
	  					String[] titles = new String[size];
	  					String[] descs = new String[size];
	  					String[] prices = new String[size];
	  					int p = 0;
	  					for (int i = 0; i < size; i++) {
	  						if (!inv.hasDetails(skuList.get(i))) {
	  							hasProductID = false;
	  							break;
	  						}
	  						SkuDetails item = inv.getSkuDetails(skuList.get(i));
	  						skuDetailsList.put(item.getSku(), item);
	  						prices[p] = item.getPrice();
	  						productIDs[p] = item.getSku();
	  						titles[p] = item.getTitle();
	  						descs[p] = item.getDescription();
	  						p++;
	  						Log.d(TAG, "Pcloset::getAllSkuDetails::price:" + item.getPrice());
	  						Log.d(TAG, "Pcloset::getAllSkuDetails::productID:" + item.getSku());
	  						Log.d(TAG, "Pcloset::getAllSkuDetails::title:" + item.getTitle());
	  						Log.d(TAG, "Pcloset::getAllSkuDetails::desc:" + item.getDescription());
	  					}
	  					// Closes the spinner first, then calls the game; each array has one slot
	  					// per SKU, filled in list order.
	  					if (hasProductID) {
	  						dismissProgress();
	  						onSuccessGetProductId(productIDs, titles, descs, prices);
	  					}
	  				} else {
	  					hasProductID = false;
	  				}
	  				if (!hasProductID) {
	  					dismissProgress();
	  				}
	  			}
	  		});
	  		// 呼び出し元スレッドで同期的に実行する
	  		getProductsThread.run();
	  	}

	  	/**
	  	 * Side-story version; a failure sends four nulls, so the game hears back on failure as
	  	 * well as on success.
	  	 */
	  	public static void getAllSideStorySkuDetails() {
	  		Thread getProductsThread = new Thread(new Runnable() {
	  			@Override
	  			public void run() {
	  				Log.d(TAG, "Pcloset::getAllSkuDetails:start");
	  				boolean hasProductID = true;
	  				Inventory inv = null;
	  				try {
	  					inv = mHelperSideStory.queryInventory(true, skuListSideStory);
	  				} catch (IabException e) {
	  					Log.d(TAG, "Pcloset::getAllSkuDetails:IabException");
	  					e.printStackTrace();
	  					hasProductID = false;
	  				}
	  				if (inv != null && hasProductID) {
	  					int size = skuListSideStory.size();
	  					Log.d(TAG, "Pcloset::getAllSkuDetails::" + size);
	  					String[] productIDs = new String[size];
	  					String[] titles = new String[size];
	  					String[] descs = new String[size];
	  					String[] prices = new String[size];
	  					int p = 0;
	  					for (int i = 0; i < size; i++) {
	  						if (!inv.hasDetails(skuListSideStory.get(i))) {
	  							hasProductID = false;
	  							break;
	  						}
	  						SkuDetails item = inv.getSkuDetails(skuListSideStory.get(i));
	  						skuDetailsListSideStory.put(item.getSku(), item);
	  						prices[p] = item.getPrice();
	  						productIDs[p] = item.getSku();
	  						titles[p] = item.getTitle();
	  						descs[p] = item.getDescription();
	  						p++;
	  						Log.d(TAG, "Pcloset::getAllSideStorySkuDetails::price:" + item.getPrice());
	  						Log.d(TAG, "Pcloset::getAllSideStorySkuDetails::productID:" + item.getSku());
	  						Log.d(TAG, "Pcloset::getAllSideStorySkuDetails::title:" + item.getTitle());
	  						Log.d(TAG, "Pcloset::getAllSideStorySkuDetails::desc:" + item.getDescription());
	  					}
	  					if (hasProductID) {
	  						dismissProgress();
	  						onSuccessGetSideStoryProductId(productIDs, titles, descs, prices);
	  					}
	  				} else {
	  					hasProductID = false;
	  				}
	  				if (!hasProductID) {
	  					dismissProgress();
	  					onSuccessGetSideStoryProductId(null, null, null, null);
	  				}
	  			}
	  		});
	  		// 呼び出し元スレッドで同期的に実行する
	  		getProductsThread.run();
	  	}

	  	/**
	  	 * Bonus-story version; like the side story, it sends four nulls on failure.
	  	 */
	  	public static void getAllBonusStorySkuDetails() {
	  		Thread getProductsThread = new Thread(new Runnable() {
	  			@Override
	  			public void run() {
	  				Log.d(TAG, "Pcloset::getAllSkuDetails:start");
	  				boolean hasProductID = true;
	  				Inventory inv = null;
	  				try {
	  					inv = mHelperBonusStory.queryInventory(true, skuListBonusStory);
	  				} catch (IabException e) {
	  					Log.d(TAG, "Pcloset::getAllSkuDetails:IabException");
	  					e.printStackTrace();
	  					hasProductID = false;
	  				}
	  				if (inv != null && hasProductID) {
	  					int size = skuListBonusStory.size();
	  					Log.d(TAG, "Pcloset::getAllSkuDetails::" + size);
	  					String[] productIDs = new String[size];
	  					String[] titles = new String[size];
	  					String[] descs = new String[size];
	  					String[] prices = new String[size];
	  					int p = 0;
	  					for (int i = 0; i < size; i++) {
	  						if (!inv.hasDetails(skuListBonusStory.get(i))) {
	  							hasProductID = false;
	  							break;
	  						}
	  						SkuDetails item = inv.getSkuDetails(skuListBonusStory.get(i));
	  						skuDetailsListBonusStory.put(item.getSku(), item);
	  						prices[p] = item.getPrice();
	  						productIDs[p] = item.getSku();
	  						titles[p] = item.getTitle();
	  						descs[p] = item.getDescription();
	  						p++;
	  						Log.d(TAG, "Pcloset::getAllBonusStorySkuDetails::price:" + item.getPrice());
	  						Log.d(TAG, "Pcloset::getAllBonusStorySkuDetails::productID:" + item.getSku());
	  						Log.d(TAG, "Pcloset::getAllBonusStorySkuDetails::title:" + item.getTitle());
	  						Log.d(TAG, "Pcloset::getAllBonusStorySkuDetails::desc:" + item.getDescription());
	  					}
	  					if (hasProductID) {
	  						dismissProgress();
	  						onSuccessGetBonusStoryProductId(productIDs, titles, descs, prices);
	  					}
	  				} else {
	  					hasProductID = false;
	  				}
	  				if (!hasProductID) {
	  					dismissProgress();
	  					onSuccessGetBonusStoryProductId(null, null, null, null);
	  				}
	  			}
	  		});
	  		// 呼び出し元スレッドで同期的に実行する
	  		getProductsThread.run();
	  	}

	  	/**
	  	 * Starts the purchase for a main-line SKU with a fresh payload and request code
	  	 * RC_REQUEST, then tells the game at once that a purchase has started, before any result
	  	 * arrives. mHelper must already exist, which means getSkuDetailsList has been called.
	  	 */
	  	public static void purchaseProductId(final String productId) {
	  		activity.runOnUiThread(new Runnable() {
	  			@Override
	  			public void run() {
	  				mHelper.launchPurchaseFlow(activity, productId, RC_REQUEST, mPurchaseFinishedListener, createPayload(productId));
	  				onPurchase(productId);
	  			}
	  		});
	  	}

	  	public static void purchaseSideStoryProductId(final String productId) {
	  		activity.runOnUiThread(new Runnable() {
	  			@Override
	  			public void run() {
	  				mHelperSideStory.launchPurchaseFlow(activity, productId, RC_REQUEST_SIDESTORY, mSideStoryPurchaseFinishedListener, createPayload(productId));
	  				onSideStoryPurchase(productId);
	  			}
	  		});
	  	}

	  	public static void purchaseBonusStoryProductId(final String productId) {
	  		activity.runOnUiThread(new Runnable() {
	  			@Override
	  			public void run() {
	  				mHelperBonusStory.launchPurchaseFlow(activity, productId, RC_REQUEST_BONUSSTORY, mBonusStoryPurchaseFinishedListener, createPayload(productId));
	  				onBonusStoryPurchase(productId);
	  			}
	  		});
	  	}

	  	// 現在時刻のMD5をBase64化したものをpayloadとして保存する
	  	static String createPayload(String productId) {
	  		// Builds the payload from the current time, down to milliseconds with day name and
	  		// zone. It hashes this with MD5 and Base64-encodes the 16-byte digest into a
	  		// 24-character string. The result is stored under productId + "payload", so a newer
	  		// purchase of the same SKU overwrites the older value. If MD5 or UTF-8 is unavailable,
	  		// the plain time string is used.
	  		Date date = new Date();
	  		DateFormat df = new SimpleDateFormat("yyyy-MM-dd(EE)HH:mm:ss.SSSzz");
	  		String time = df.format(date);
	  		String payload = time;
	  		try {
	  			MessageDigest digest = MessageDigest.getInstance("MD5");
	  			byte[] src = digest.digest(time.getBytes());
	  			byte[] dst = Base64.encodeBase64(src);
	  			payload = new String(dst, "UTF-8");
	  		} catch (NoSuchAlgorithmException e) {
	  			e.printStackTrace();
	  		} catch (UnsupportedEncodingException e) {
	  			e.printStackTrace();
	  		}
	  		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
	  		SharedPreferences.Editor edit = pref.edit();
	  		edit.putString(productId + "payload", payload);
	  		edit.commit();
	  		return payload;
	  	}

	  	/**
	  	 * A purchase passes when its developer payload equals the value stored for its SKU, or the
	  	 * empty string when none is stored. After a mismatch has cleared the value, a purchase
	  	 * with a non-empty payload fails until createPayload stores a new one.
	  	 */
	  	static boolean verifyDeveloperPayload(Purchase p) {
	  		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
	  		String lc_payload = pref.getString(p.getSku() + "payload", "");
	  		String payload = p.getDeveloperPayload();
	  		return payload.equals(lc_payload);
	  	}

	  	static boolean verifyDeveloperSideStoryPayload(Purchase p) {
	  		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
	  		String lc_payload = pref.getString(p.getSku() + "payload", "");
	  		String payload = p.getDeveloperPayload();
	  		return payload.equals(lc_payload);
	  	}

	  	static boolean verifyDeveloperBonusStoryPayload(Purchase p) {
	  		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
	  		String lc_payload = pref.getString(p.getSku() + "payload", "");
	  		String payload = p.getDeveloperPayload();
	  		return payload.equals(lc_payload);
	  	}

	  	/**
	  	 * Calls the two-argument form with the default loading message. Inside the UI-thread
	  	 * runnable, that form's own runOnUiThread executes at once.
	  	 */
	  	protected static void showProgress(String title){
	  		final String lc_title = title;

	    	activity.runOnUiThread(new Runnable() {
	    		@Override
	    		public void run() {
	  	  		showProgress(lc_title, "ロード中...");
	    		}
	    	});
	  	}

	  	/**
	  	 * Sets the title and message on the shared dialog and shows it on the UI thread; _progress
	  	 * must have been created in onCreate.
	  	 */
	  	protected static void showProgress(String title, String pMessage) {
	  		final String lc_title = title;
	  		final String lc_message = pMessage;

	    	activity.runOnUiThread(new Runnable() {
	    		@Override
	    		public void run() {
	  	  		_progress.setTitle( lc_title );
	  	  		_progress.setMessage( lc_message );
	  	  		_progress.show();
	    		}
	    	});
	  	}

	  	/**
	  	 * Cancels the dialog only if it is showing. Billing callbacks call this directly, without
	  	 * posting to the UI thread.
	  	 */
	  	protected static void dismissProgress() {
	          if (_progress.isShowing()) {
	                  _progress.cancel();
	          }
	  	}

	  	  /**
	  	   * ACTION_SENDTO with a mailto URI limits the choice to mail apps; the subject and body
	  	   * are passed as extras.
	  	   */
	  	  public static void sendMail( String address, String subject, String text ){
	  		 	final String l_addr = address;
	  		 	final String l_subject = subject;
	  		 	final String l_text = text;

	  		 	activity.runOnUiThread(new Runnable() {
    					@Override
	    				public void run() {
    					    Intent intent = new Intent();
    					    intent.setAction(Intent.ACTION_SENDTO);
    					    intent.setData(Uri.parse("mailto:" + l_addr));
    					    intent.putExtra(Intent.EXTRA_SUBJECT, l_subject);
    					    intent.putExtra(Intent.EXTRA_TEXT, l_text);
    					    activity.startActivity(intent);
	    					}
    				});
	  	  }
	  	  
	  	  /**
	  	   * Request code for the review mail; onActivityResult turns any result for it into
	  	   * onSendMailResult(true).
	  	   */
	  	  private static final int RC_REVIEW_MAIL = 10001;
	  	  public static native void onSendMailResult(boolean isSent);
	  	/**
	  	 * Same mail intent as sendMail, but started for a result, so the game hears back through
	  	 * onSendMailResult.
	  	 */
	  	public static void sendMailForReview( String address, String subject, String text ){
		  		 	final String l_addr = address;
		  		 	final String l_subject = subject;
		  		 	final String l_text = text;

		  		 	activity.runOnUiThread(new Runnable() {
	    					@Override
		    				public void run() {
	    					    Intent intent = new Intent();
	    					    intent.setAction(Intent.ACTION_SENDTO);
	    					    intent.setData(Uri.parse("mailto:" + l_addr));
	    					    intent.putExtra(Intent.EXTRA_SUBJECT, l_subject);
	    					    intent.putExtra(Intent.EXTRA_TEXT, l_text);
		    					activity.startActivityForResult(intent, RC_REVIEW_MAIL);
		    					}
	    				});
  	}

	  	/////////// AdColony ///////////
	  	
		private static String admobRewardVideoUnitId = null;

		/**
		 * Movie-ad helpers live on the instance and are set by initMovieAd; static methods reach
		 * them through activity.
		 */
		private AdColonyHelper adColonyHelper = null;
		/**
		 * Zone ids returned by the AdColony helper's init; getZoneIdByReqCode picks one from this
		 * list for a request code.
		 */
		private List<String> adColonyZoneIdList;

		private MaioHelper maioHelper = null;
		private List<String> maioZoneIdList;

		private VungleHelper vungleHelper = null;
		private SmaADHelper smaADHelper = null;
		private AdmobRewardVideoHelper admobRewardVideoHelper = null;
		private AdfurikunHelper adfurikunHelper = null;
		ChartboostHelper mChartboostHelper = null;
		private AppLovinRewardVideoHelper appLovinRewardVideoHelper= null;

		/**
		 * Creates a movie-ad helper. With AD_MOVIE_INIT_DIRECT the movie_type picks the network;
		 * with AD_MOVIE_INIT_ADFURIKUN the type is ignored. Each call replaces any earlier helper
		 * of that kind. Finish events go to the matching native method, and only Smaad also
		 * forwards the end-card close.
		 */
		public static void initMovieAd(int init_target,int movie_type,final String id_str){
	    	final int l_init_target = init_target;
	    	final int l_movie_type = movie_type;

	    	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(l_init_target == BaseHelper.AD_MOVIE_INIT_DIRECT){
				    	if(l_movie_type == BaseHelper.AD_MOVIE_TYPE_Adcolony){
				    		activity.adColonyHelper = new AdColonyHelper();
				    		activity.adColonyZoneIdList =  activity.adColonyHelper.init(activity,new MovieAdFinishListener(){
								@Override
								public void onAdFinished(boolean isShown,int req_code) {
									onAdColonyAdFinished(isShown,req_code);
								}
								@Override
								public void onCloseEndCard(){}
							});
				    		for(int i=0;i<activity.adColonyZoneIdList.size();i++){
				    			Log.w("initMovieAd","adColonyZoneIdList[" + i + "]: " + activity.adColonyZoneIdList.get(i));
				    		}
				    	}else if(l_movie_type == BaseHelper.AD_MOVIE_TYPE_Maio){
				    		activity.maioHelper = new MaioHelper();
				    		activity.maioZoneIdList = activity.maioHelper.init(activity,new MovieAdFinishListener(){
								@Override
								public void onAdFinished(boolean isShown,int req_code) {
									onMaioAdFinished(isShown,req_code);
								}
								@Override
								public void onCloseEndCard(){}
							});
				    			for(int i=0;i<activity.maioZoneIdList.size();i++){
				    			Log.w("initMovieAd","maioZoneIdList[" + i + "]: " + activity.maioZoneIdList.get(i));
				    		}
				    	}else if(l_movie_type == BaseHelper.AD_MOVIE_TYPE_Vungle){
				    		 activity.vungleHelper = new VungleHelper();
				    		 activity.vungleHelper.init(activity,new MovieAdFinishListener(){
								@Override
								public void onAdFinished(boolean isShown,int req_code) {
									onVungleAdFinished(isShown,req_code);
								}
								@Override
								public void onCloseEndCard(){}
							});
				    	}else if(l_movie_type == BaseHelper.AD_MOVIE_TYPE_Smaad){
				    		activity.smaADHelper = new SmaADHelper();
				    		activity.smaADHelper.init(activity,new MovieAdFinishListener(){
								@Override
								public void onAdFinished(boolean isShown,int req_code) {
									onSmaadAdFinished(isShown,req_code);
								}
								@Override
								public void onCloseEndCard(){
									onSmaadCloseEndCard();
								}
							});
				    	}else if(l_movie_type == BaseHelper.AD_MOVIE_TYPE_Chartboost){
				    		// initCB creates the Chartboost helper in onCreate, so this branch
				    		// only caches the reward movie.
				    		cacheCBMovie();
				    	}else if(l_movie_type == BaseHelper.AD_MOVIE_TYPE_Admob){
				    		// Saved so that createAdmobViews can re-init the reward video after
				    		// the views are rebuilt.
				    		admobRewardVideoUnitId = id_str;
				    		activity.admobRewardVideoHelper = new AdmobRewardVideoHelper();
				    		activity.admobRewardVideoHelper.init(id_str,activity,new MovieAdFinishListener(){
								@Override
								public void onAdFinished(boolean isShown,int req_code) {
									onAdmobRewardVideoFinished(isShown,req_code);
								}
								@Override
								public void onCloseEndCard(){}
							});
				    	}else if(l_movie_type == BaseHelper.AD_MOVIE_TYPE_AppLovin){
				    		activity.appLovinRewardVideoHelper = new AppLovinRewardVideoHelper();
				    		activity.appLovinRewardVideoHelper.init(activity,new MovieAdFinishListener(){
								@Override
								public void onAdFinished(boolean isShown,int req_code) {
									onAppLovinRewardVideoFinished(isShown,req_code);
								}
								@Override
								public void onCloseEndCard(){}
							});
				    	}
					}else if(l_init_target == BaseHelper.AD_MOVIE_INIT_ADFURIKUN){
						activity.adfurikunHelper = new AdfurikunHelper();
						activity.adfurikunHelper.init(activity,new MovieAdFinishListener(){
							@Override
							public void onAdFinished(boolean isShown,int req_code) {
								onAdfurikunAdFinished(isShown,req_code);
							}
							@Override
							public void onCloseEndCard(){}
						});
					}
				}});
		}

		// callbacks
	    public static native void onVungleAdFinished(boolean isShown,int req_code);
	    /**
	     * Each network reports back through its own native method, with whether the ad was shown
	     * and the request code that started it.
	     */
	    public static native void onMaioAdFinished(boolean isShown,int req_code);
	    public static native void onSmaadAdFinished(boolean isShown,int req_code);
	    public static native void onSmaadCloseEndCard();
	    public static native void onAdColonyAdFinished(boolean isShown,int req_code);
	    public static native void onAdmobRewardVideoFinished(boolean isShown,int req_code);
	    public static native void onAdfurikunAdFinished(boolean isShown,int req_code);
		public static native void onAppLovinRewardVideoFinished(boolean isShown,int req_code);

	    // Admob reward video
	    public static int getAdmobRewardVideoState(){
	    	// The helper supplies the state code; -1 means no helper exists yet.
	    	return (activity.admobRewardVideoHelper==null) ? -1 : activity.admobRewardVideoHelper.getState();
	    }
	    public static boolean isReadyAdmobRewardVideo(){
	    	return (activity.admobRewardVideoHelper==null) ? false : activity.admobRewardVideoHelper.isReady();
	    }
	    public static void showAdmobRewardVideo(final int req_code){
	    	final int l_req_code = req_code;

	    	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// With no helper, the game is told at once that nothing was shown, so it does
					// not wait for a finish callback.
					if(activity.admobRewardVideoHelper == null)onAdmobRewardVideoFinished(false,l_req_code);
					else activity.admobRewardVideoHelper.show(l_req_code);
				}});
	    }

	    // Adcolony
	    public static int getAdColonyState(final int req_code){
	    	// The zone for a request code is looked up in the zone list from init, with priority
	    	// 0.
	    	return (activity.adColonyHelper==null) ? -1 : activity.adColonyHelper.getState(BaseHelper.getZoneIdByReqCode(activity.adColonyZoneIdList, req_code, 0));
	    }
	    public static boolean isReadyAdColony(final int req_code){
	    	return (activity.adColonyHelper==null) ? false : activity.adColonyHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.adColonyZoneIdList, req_code, 0));
	    }
	    public static void showAdColony(final int req_code){
	    	final int l_req_code = req_code;

	    	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(activity.adColonyHelper == null)onAdColonyAdFinished(false,l_req_code);
					else activity.adColonyHelper.show(BaseHelper.getZoneIdByReqCode(activity.adColonyZoneIdList, req_code, 0),l_req_code);
				}});
	    }

	    /**
	     * A zone counts as ready when the helper's state for it is 0. Example: the high-priority
	     * zone ready and the low-priority one not ready gives 3.
	     */
	    public static int getMaioState(final int req_code){

	    	if(activity.maioHelper==null){
	    		return -1;
	    	}else{
		    	boolean isReadyHighPriority = (activity.maioHelper.getState(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH)) == 0)?true:false;
		    	boolean isReadyLowPriority = (activity.maioHelper.getState(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_LOW)) == 0)?true:false;

		    	// 0:両方準備完了 2:低優先のみ 3:高優先のみ 1:どちらも未準備
		    	if(isReadyLowPriority){
		    		return (isReadyHighPriority) ? 0 : 2;
		    	}
		    	else return (isReadyHighPriority) ? 3 : 1;
	    	}
	    }
	    public static boolean isReadyMaio(final int req_code){
	    	// The bitwise | evaluates both zone checks and is true if either zone is ready.
	    	return (activity.maioHelper==null) ? false : ( activity.maioHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH))
	    												  | activity.maioHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_LOW)));
	    }
	    /**
	     * Prefers the high-priority zone and falls back to the low-priority one. If neither is
	     * ready, or no helper exists, it reports not shown.
	     */
	    public static void showMaio(final int req_code){
	    	final int l_req_code = req_code;

	    	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(activity.maioHelper==null){
						onMaioAdFinished(false,l_req_code);
					}else if(activity.maioHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH))){
						activity.maioHelper.show(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH),l_req_code);
					}else if(activity.maioHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_LOW))){
						activity.maioHelper.show(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_LOW),l_req_code);
					}else onMaioAdFinished(false,l_req_code);
				}});
	    }

	    public static int getVungleState() {
	    	return (activity.vungleHelper==null) ? -1 : activity.vungleHelper.getState();
	    }
	    public static boolean isReadyVungle() {
	    	return (activity.vungleHelper==null) ? false : activity.vungleHelper.isReady();
	    }
	    public static void showVungle(final int req_code) {
	    	final int l_req_code = req_code;

	    	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(activity.vungleHelper==null)onVungleAdFinished(false,l_req_code);
					else activity.vungleHelper.show(l_req_code);
				}});

	    }

	    public static int getSmaadState(int req_code) {
	    	return (activity.smaADHelper==null) ? -1 : activity.smaADHelper.getState();
	    }
	    public static boolean isReadySmaad(int req_code) {
	    	return (activity.smaADHelper==null) ? false : activity.smaADHelper.isReady();
	    }
	    /**
	     * Shows the Smaad movie for req_code, or reports not shown when no helper exists; the
	     * end-card close arrives through onSmaadCloseEndCard.
	     */
	    public static void showSmaad(final int req_code) {
	    	final int l_req_code = req_code;

	    	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(activity.smaADHelper==null)onSmaadAdFinished(false,l_req_code);
					else activity.smaADHelper.show(l_req_code);
				}});
	    }

	    // レコメンデーションエリアの制御
	     public static void showRecmWebView(String url) {
	    	 // Loads the URL into the recommendation view; while that view is shown,
	    	 // dispatchKeyEvent turns the back key into page-back.
	    	 RecmWebView.loadurl(activity, url);
	     }

	    // Chartboost
	     public void initCB() {
	    	 // Called from onCreate. The helper's finish and end-card-close events go to the
	    	 // native Chartboost callbacks.
	    	 mChartboostHelper = new ChartboostHelper();
	    	 mChartboostHelper.init(activity,new MovieAdFinishListener(){
	    		 @Override
	    		 public void onAdFinished(boolean isShown,int req_code) {
	    			 onCBAdFinished(isShown,req_code);
	    		 }
	    		 @Override
	    		 public void onCloseEndCard(){
	    			 onCBCloseEndCard();
	    		 }
	    	 });

	     }
		// callbacks
	    public static native void onCBAdFinished(boolean isShown,int req_code);
	    public static native void onCBCloseEndCard();
	    // movie
	    public static int getCBMovieState(int req_code) {
	    	// Each Chartboost location name comes from a string resource. Three are used: reward
	    	// movie, startup interstitial and story-end interstitial.
	    	return (activity.mChartboostHelper==null) ? -1 : activity.mChartboostHelper.getState(activity.getString(R.string.chartboost_location_reward_movie));
	    }
	    public static boolean isReadyCBMovie(int req_code) {
	    	return (activity.mChartboostHelper==null) ? false : activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_reward_movie));
	    }
	    public static void showCBMovie(final int req_code) {
	    	final int l_req_code = req_code;

	    	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Shows the reward movie only when it is cached; otherwise, or with no helper,
					// reports not shown.
					if(activity.mChartboostHelper==null)onCBAdFinished(false,l_req_code);
					else if(activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_reward_movie)))activity.mChartboostHelper.show(activity.getString(R.string.chartboost_location_reward_movie),l_req_code);
					else onCBAdFinished(false,l_req_code);
				}});

	    }
	    // startup interstitial
	    static int getCBInterstitialState() {
	    	return (activity.mChartboostHelper==null) ? -1 : activity.mChartboostHelper.getState(activity.getString(R.string.chartboost_location_startup_interstitial));
	    }
	    public static boolean isReadyCBInterstitial() {
	    	return (activity.mChartboostHelper==null) ? false : activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_startup_interstitial));
	    }
	    /**
	     * Shows the startup interstitial if it is ready, passing request code 0. If it is not
	     * ready, nothing happens and no callback is sent.
	     */
	    public static void showCBInterstitial() {
	    	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(activity.mChartboostHelper != null){
						if(activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_startup_interstitial))){
							activity.mChartboostHelper.show(activity.getString(R.string.chartboost_location_startup_interstitial),0);
						}
					}
				}});

	    }
	    // StoryEndInterstitial
	    public static int getCBStoryEndInterstitialMovieState() {
	    	return (activity.mChartboostHelper==null) ? -1 : activity.mChartboostHelper.getState(activity.getString(R.string.chartboost_location_admob_location));
	    }
	    public static boolean isReadyCBStoryEndInterstitial() {
	    	return (activity.mChartboostHelper==null) ? false : activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_admob_location));
	    }
	    public static void showCBStoryEndInterstitial() {
	    	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(activity.mChartboostHelper != null){
						if(activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_admob_location))){
							activity.mChartboostHelper.show(activity.getString(R.string.chartboost_location_admob_location),0);
						}
					}
				}});

	    }

	    /**
	     * Asks the helper to cache a location before it is shown; each cache method does nothing
	     * without a helper.
	     */
	    public static void cacheCBMovie(){
	    	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(activity.mChartboostHelper != null){
						activity.mChartboostHelper.cacheAd(activity.getString(R.string.chartboost_location_reward_movie));
					}
				}});
	    }
	    public static void cacheCBInterstitial(){
	    	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(activity.mChartboostHelper != null){
						activity.mChartboostHelper.cacheAd(activity.getString(R.string.chartboost_location_startup_interstitial));
					}
				}});
	    }
	    public static void cacheCBStoryEndInterstitial(){
	    	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(activity.mChartboostHelper != null){
						activity.mChartboostHelper.cacheAd(activity.getString(R.string.chartboost_location_admob_location));
					}
				}});
	    }

		//////////////AppLovin ad_movie ///////////

		public static int getAppLovinRewardVideoState(){
	    	// Same pattern as the other networks: -1 or false while no helper exists.
	    	return (activity.appLovinRewardVideoHelper==null) ? -1 : activity.appLovinRewardVideoHelper.getState();
	    }
	    public static boolean isReadyAppLovinRewardVideo(){
	    	return (activity.appLovinRewardVideoHelper==null) ? false : activity.appLovinRewardVideoHelper.isReady();
	    }
	    public static void showAppLovinRewardVideo(final int req_code){
	    	final int l_req_code = req_code;

	    	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(activity.appLovinRewardVideoHelper == null)onAppLovinRewardVideoFinished(false,l_req_code);
					else activity.appLovinRewardVideoHelper.show(l_req_code);
				}});
	    }

		//////////////AppLovin ad_movie ///////////

	    // adfurikun
	    public static int getAdfurikunState(){
	    	// Logs the helper reference, then returns -1 while initMovieAd has not yet created the
	    	// Adfurikun helper.
	    	Log.i(TAG, "adfurikunHelper = " + activity.adfurikunHelper);
	    	return (activity.adfurikunHelper==null) ? -1 : activity.adfurikunHelper.getState();
	    }
	    public static boolean isReadyAdfurikun(){
	    	return (activity.adfurikunHelper==null) ? false : activity.adfurikunHelper.isReady();
	    }
	    public static void showAdfurikun(final int req_code){
	    	final int l_req_code = req_code;

	    	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(activity.adfurikunHelper == null)onAdfurikunAdFinished(false,l_req_code);
					else activity.adfurikunHelper.show(l_req_code);
				}});
	    }

	  }
