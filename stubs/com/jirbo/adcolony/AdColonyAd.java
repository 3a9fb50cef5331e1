// Stand-in for the AdColony SDK's ad (com.jirbo.adcolony): whether it was shown.
package com.jirbo.adcolony;

public class AdColonyAd {
	boolean mShown;

	public boolean shown() {
		return mShown;
	}
}
