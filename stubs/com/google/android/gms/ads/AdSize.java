// Stand-in for Google Play services' ad size (the ads library is not served here).
package com.google.android.gms.ads;

public final class AdSize {

	/** Full screen width, height by screen size. */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
