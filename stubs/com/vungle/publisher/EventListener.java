// Stand-in for the Vungle SDK's event listener (com.vungle.publisher).
package com.vungle.publisher;

public interface EventListener {
	void onAdPlayableChanged(boolean isAdPlayable);

	void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);
}
