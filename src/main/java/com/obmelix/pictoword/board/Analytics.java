/*
 * Writes each screen or event hit as one info-level log entry under the tag Analytics, prefixed
 * with "screen: " or "event: ", so a logcat filter on that tag shows every hit.
 */
package com.obmelix.pictoword.board;

import android.util.Log;

/**
 * Screen and event hits. No tracker library is at hand, so each hit goes to the Android log.
 */
public final class Analytics {

	private static final String TAG = "Analytics";

	private Analytics() {
	}

	public static void sendScreen(String screen) {
		Log.i(TAG, "screen: " + screen);
	}

	public static void sendEvent(String event) {
		Log.i(TAG, "event: " + event);
	}
}
