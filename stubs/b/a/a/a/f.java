// Stand-in for the crash-report library that the code names only so (not served here): it records
// that it was initialised.
package b.a.a.a;

import android.content.Context;

public final class f {

	private static boolean initialised = false;

	private f() {
	}

	/** Whether a was called. */
	public static boolean e() {
		return initialised;
	}

	public static void a(Context context, com.a.a.h kit) {
		initialised = true;
	}
}
