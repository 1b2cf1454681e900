/*
 * Collects the game's tuning numbers, level id ranges and billing strings as static constants. It
 * also holds two mutable screen dimensions, which keep their 480 by 800 defaults until Game
 * overwrites them.
 */
package com.obmelix.pictoword.model;

/**
 * Values shared by the whole game. screenWidth and screenHeight are not final: Game sets them from the
 * display, and the board and the cover grid read them.
 */
public final class GameConstants {

	/** Screen width in pixels, set by Game.onCreate. */
	public static int screenWidth = 480;
	/** Screen height in pixels, set by Game.onCreate. */
	public static int screenHeight = 800;

	/** Base of the rate prompt's win threshold: rateWinBase * try^rateTryExponent wins. */
	public static final int rateWinBase = 5;
	/**
	 * With rateWinBase 5 and this exponent, try 1 asks after 5 wins, try 2 after 20 and try 3
	 * after 45.
	 */
	public static final int rateTryExponent = 2;
	/** Normal rounds between two challenges. */
	public static final int roundsPerChallenge = 3;
	/** Price of a hint and of a solve. */
	public static final int hintPrice = 10;
	/** Coins paid for each cover tile left on a won challenge. */
	public static final int coinsPerTile = 5;
	/** An interstitial is loaded every interstitialInterval launches. */
	public static final int interstitialInterval = 5;
	/** Coins paid for every win. */
	public static final int winBonus = 5;
	public static final boolean spinEnabledDefault = true;
	public static final boolean debugMode = false;
	/** -1 hides the info button; any other value shows it. */
	public static final int noTutorialStep = 0;

	/**
	 * Level ids are grouped in inclusive ranges: normal 1..13, challenge 1001..1004 and G+
	 * 2001..2002. Prefs and Level test membership against these bounds.
	 */
	public static final int firstLevelId = 1;
	public static final int lastLevelId = 13;
	public static final int firstChallengeId = 1001;
	public static final int lastChallengeId = 1004;
	public static final int firstGplusLevelId = 2001;
	public static final int lastGplusLevelId = 2002;

	public static final String billingPublicKey = "YOUR_BILLING_PUBLIC_KEY";
	/**
	 * PurchaseResultListener compares a paid item's sku with these three keys to grant 100, 300 or
	 * 1000 coins.
	 */
	public static final String placeholderKey1 = "YOUR_SKU_COINS_1";
	public static final String placeholderKey2 = "YOUR_SKU_COINS_2";
	public static final String placeholderKey3 = "YOUR_SKU_COINS_3";

	private GameConstants() {
	}
}
