package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records what the game sends to Adjust as "token revenue currency". */
@Implements(Adjust.class)
public class ShadowAdjust {

	/**
	 * Static, so entries stay across tests unless cleared.
	 */
	public static final List<String> events = new ArrayList<String>();

	@Implementation
	protected static void trackEvent(AdjustEvent e) {
		events.add(e.eventToken + " " + e.revenue + " " + e.currency);
	}
}
