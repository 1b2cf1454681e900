// Stand-in for Google Play services' banner ad view (the ads library is not served here): a plain
// View that shows an empty grey banner once an ad is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Fetches nothing and just turns grey; the SDK loads an ad.
	 */
	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.LTGRAY);
	}

	/** Drops the loaded ad: the banner shows nothing more. */
	public void destroy() {
		setBackground(null);
	}
}
