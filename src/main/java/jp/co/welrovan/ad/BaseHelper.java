package jp.co.welrovan.ad;

import java.util.List;

// 動画広告ヘルパー共通: 種別定数と状態
public class BaseHelper {
	/**
	 * Only the constant values appear here. Both groups are plain ints, not bit flags.
	 */
	public static final int AD_MOVIE_INIT_DIRECT = 0;
	public static final int AD_MOVIE_INIT_ADFURIKUN = 1;

	public static final int AD_MOVIE_TYPE_Adcolony = 0;
	public static final int AD_MOVIE_TYPE_Maio = 1;
	public static final int AD_MOVIE_TYPE_Vungle = 2;
	public static final int AD_MOVIE_TYPE_Smaad = 3;
	public static final int AD_MOVIE_TYPE_Chartboost = 4;
	public static final int AD_MOVIE_TYPE_Admob = 5;
	public static final int AD_MOVIE_TYPE_AppLovin = 6;

	public static final int MOVIE_PRIORITY_HIGH = 0;
	public static final int MOVIE_PRIORITY_LOW = 1;

	// getState の値: 0 のときだけ表示できる
	static final int STATE_UNKNOWN = -1;
	static final int STATE_READY = 0;
	static final int STATE_LOADING = 1;
	static final int STATE_PLAYING = 2;
	static final int STATE_FAILED = 3;

	MovieAdFinishListener mListener;
	/**
	 * Starts as LOADING, so isReady() is false until a load callback. finish() returns it here.
	 */
	int mState = STATE_LOADING;
	int mReqCode;
	boolean mRewarded;

	// The list holds one block of zones per priority (req_code 0..n-1 each, high first):
	// index = reqCode + priority * (size / 2). A one-priority list (AdColony) is read with priority 0 only.
	public static String getZoneIdByReqCode(List<String> zoneIds, int reqCode, int priority) {
		if (zoneIds == null) return null;
		// For example, 6 zones with reqCode 1 and priority 1 give 1 + 1*3 = 4. A negative or too
		// large index gives null, not an exception.
		int i = reqCode + priority * (zoneIds.size() / 2);
		return (i >= 0 && i < zoneIds.size()) ? zoneIds.get(i) : null;
	}

	public int getState() {
		return mState;
	}

	public boolean isReady() {
		return mState == STATE_READY;
	}

	// show の前処理: 準備できていなければ未表示で終了を通知して false
	boolean begin(boolean ready, int req_code) {
		if (!ready) {
			// A refused show is still reported as unshown with its req_code.
			mListener.onAdFinished(false, req_code);
			return false;
		}
		mReqCode = req_code;
		// Reset per play so that a reward from an earlier play cannot carry over.
		mRewarded = false;
		mState = STATE_PLAYING;
		return true;
	}

	// 再生終了: 結果を通知 (次の広告の読み込みは各ヘルパーが行う)
	void finish() {
		// Set to LOADING before notifying, so a listener that calls show again on a state-based
		// helper gets false.
		mState = STATE_LOADING;
		mListener.onAdFinished(mRewarded, mReqCode);
	}
}
