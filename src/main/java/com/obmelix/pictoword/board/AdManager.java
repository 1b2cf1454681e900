/*
 * Keeps the banner and interstitial ads in static fields so every activity sees the same
 * instances, and tells callers whether a network is connected before they load or show an ad.
 */
package com.obmelix.pictoword.board;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * Holds the current banner and interstitial between screens.
 */
public final class AdManager {

	public static AdView bannerAd;
	public static PublisherInterstitialAd interstitialAd;
	public static boolean testMode = false;
	public static String testDeviceId = "YOUR_TEST_DEVICE_ID";

	private AdManager() {
	}

	/** True when the device has a connected network. */
	public static boolean canShowAd(Context context) {
		// With no active network getActiveNetworkInfo returns null, and the check below turns that
		// into false, as it does for a network that is present but not yet connected.
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}
}
