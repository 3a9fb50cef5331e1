// Stand-in for AdGeneration SDK's ADGListener (not served): only the callback our helper uses.
package com.socdm.d.adgeneration;

public abstract class ADGListener {
	public abstract void onReceiveAd();
}
