// Stand-in for the Facebook SDK's app events logger (a sign-in and share service, not rebuilt
// here): activations go to the Android log.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class AppEventsLogger {

	private static final String TAG = "AppEventsLogger";

	private AppEventsLogger() {
	}

	/**
	 * Only logs here; the SDK sends an activation event.
	 */
	public static void activateApp(Context context) {
		Log.i(TAG, "activate " + context.getPackageName());
	}

	public static void deactivateApp(Context context) {
		Log.i(TAG, "deactivate " + context.getPackageName());
	}
}
