/*
 * Handles only load failures, which clear the shared static interstitial; every other ad event
 * falls to AdListener's empty defaults.
 */
package com.obmelix.pictoword.view;

import com.google.android.gms.ads.AdListener;
import com.obmelix.pictoword.board.AdManager;

/**
 * Drops an interstitial that failed to load, so a later start shows none and may load another.
 */
final class InterstitialAdListener extends AdListener {

	final Game game;

	InterstitialAdListener(Game game) {
		this.game = game;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		AdManager.interstitialAd = null;
	}
}
