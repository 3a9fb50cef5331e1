// Stand-in for the SmaAD video SDK's listener.
package jp.gmotech.smaad.video.ad;

public interface SmaAdVideoListener {
	void onLoaded();

	void onCompleted();

	void onEndCardClosed();
}
