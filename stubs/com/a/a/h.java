// Stand-in for the crash-report library that the code names only so (not served here): a caught
// error goes to the Android log.
package com.a.a;

import android.util.Log;

public final class h {

	public static void a(Throwable error) {
		Log.e("CrashReport", "caught", error);
	}
}
