// Stand-in for the maio SDK's listener (jp.maio.sdk.android): override what is needed.
package jp.maio.sdk.android;

public abstract class MaioAdsListener {
	public void onFinishedAd(int playtime, boolean skipped, int duration, String zoneId) {
	}

	public void onClosedAd(String zoneId) {
	}
}
