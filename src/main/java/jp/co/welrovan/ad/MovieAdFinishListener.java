package jp.co.welrovan.ad;

// 動画広告の終了通知
public interface MovieAdFinishListener {
	// isShown: 報酬まで再生された / req_code: show に渡された値
	void onAdFinished(boolean isShown, int req_code);
	// エンドカード(動画後の画面)が閉じられた
	void onCloseEndCard();
}
