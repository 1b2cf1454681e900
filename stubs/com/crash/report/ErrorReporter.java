// Stand-in for the crash-report service (not served here): a reported error goes to the Android
// log.
package com.crash.report;

import android.util.Log;

public final class ErrorReporter {

	private ErrorReporter() {
	}

	public static void report(Throwable error) {
		Log.e("ErrorReporter", "reported", error);
	}
}
