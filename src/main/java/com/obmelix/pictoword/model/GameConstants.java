package com.obmelix.pictoword.model;

/**
 * Values shared by the whole game. initialCoins and initialSkips are not final: Game stores the
 * screen width and height in them, and the board and the cover grid read them as such.
 */
public final class GameConstants {

	/** Screen width in pixels, set by Game.onCreate. */
	public static int initialCoins = 480;
	/** Screen height in pixels, set by Game.onCreate. */
	public static int initialSkips = 800;

	/** Base of the rate prompt's win threshold: maxLetterRows * try^scoreMultiplier wins. */
	public static final int maxLetterRows = 5;
	public static final int scoreMultiplier = 2;
	/** Normal rounds between two challenges. */
	public static final int initialHearts = 3;
	/** Price of a hint and of a solve. */
	public static final int extraHintCount = 10;
	/** Coins paid for each cover tile left on a won challenge. */
	public static final int firstRound = 5;
	/** An interstitial is loaded every maxStars launches. */
	public static final int maxStars = 5;
	/** Coins paid for every win. */
	public static final int defaultHintCount = 5;
	public static final boolean spinEnabledDefault = true;
	public static final boolean debugMode = false;
	/** -1 hides the info button; any other value shows it. */
	public static final int noTutorialStep = 0;

	public static final int firstLevelId = 1;
	public static final int lastLevelId = 13;
	public static final int firstChallengeId = 1001;
	public static final int lastChallengeId = 1004;
	public static final int firstGplusLevelId = 2001;
	public static final int lastGplusLevelId = 2002;

	public static final String billingPublicKey = "YOUR_BILLING_PUBLIC_KEY";
	public static final String placeholderKey1 = "YOUR_SKU_COINS_1";
	public static final String placeholderKey2 = "YOUR_SKU_COINS_2";
	public static final String placeholderKey3 = "YOUR_SKU_COINS_3";

	private GameConstants() {
	}
}
