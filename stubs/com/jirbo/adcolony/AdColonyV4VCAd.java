// Stand-in for the AdColony SDK's reward video ad (com.jirbo.adcolony): plays through at once, then the zone refills.
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {
	private final String mZoneId;
	private AdColonyAdListener mListener;

	public AdColonyV4VCAd(String zoneId) {
		mZoneId = zoneId;
	}

	public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
		mListener = listener;
		return this;
	}

	public void show() {
		AdColony.sReady.remove(mZoneId);
		AdColony.post(new Runnable() {
			public void run() {
				mShown = true;
				AdColony.sReady.add(mZoneId);
				mListener.onAdColonyAdAttemptFinished(AdColonyV4VCAd.this);
			}
		});
	}
}
