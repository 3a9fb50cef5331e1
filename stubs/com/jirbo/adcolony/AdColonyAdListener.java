// Stand-in for the AdColony SDK's ad listener (com.jirbo.adcolony).
package com.jirbo.adcolony;

public interface AdColonyAdListener {
	void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
