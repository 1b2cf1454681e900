/*
 * Typed getters and setters over one static SharedPreferences, which must be assigned before any
 * call or each method throws NullPointerException. Every setter commits synchronously, so the
 * value is stored when the call returns. Getters supply the defaults of a fresh install: sound on,
 * tutorial step 0, level 1, round 1 and startCoins coins. getCurrentLevelId combines the G+ flag
 * and the current round to choose which of three level counters applies.
 */
package com.obmelix.pictoword.board;

import android.content.SharedPreferences;

import com.obmelix.pictoword.model.GameConstants;

/**
 * Settings and progress, kept in the default SharedPreferences that Game hands in.
 */
public final class Prefs {

	public static SharedPreferences preferences;

	/** Coins of a new player. */
	private static final int startCoins = 100;

	private Prefs() {
	}

	public static boolean isSoundActive() {
		return preferences.getBoolean("appSoundActive", true);
	}

	public static void setSoundActive(boolean active) {
		preferences.edit().putBoolean("appSoundActive", active).commit();
	}

	/** 0 until the first tutorial is closed, -1 after. */
	public static int getTutorialStep() {
		return preferences.getInt("appTutorialStep", 0);
	}

	public static void setTutorialStep(int step) {
		preferences.edit().putInt("appTutorialStep", step).commit();
	}

	public static boolean isLevelGplus() {
		return preferences.getBoolean("playerLevelGplus", false);
	}

	public static void setLevelGplus(boolean gplus) {
		preferences.edit().putBoolean("playerLevelGplus", gplus).commit();
	}

	public static void disableRateDialog() {
		preferences.edit().putBoolean("appShowRate", false).commit();
	}

	public static int getLaunchCount() {
		return preferences.getInt("appLaunchCount", 0);
	}

	public static int getWinCount() {
		return preferences.getInt("appWinCount", 0);
	}

	public static int getGameLevel() {
		return preferences.getInt("playerGameLevel", 1);
	}

	/** 1..GameConstants.roundsPerChallenge for normal levels, 0 for the challenge. */
	public static int getCurrentRound() {
		return preferences.getInt("playerCurrentRound", 1);
	}

	public static int getCoins() {
		return preferences.getInt("playerCoins", startCoins);
	}

	public static void addCoins(int coins) {
		// Read-modify-write of the balance, and a negative argument spends: a balance of 100 and
		// coins of -10 store 90.
		preferences.edit().putInt("playerCoins", getCoins() + coins).commit();
	}

	public static int getCurrentLevelId() {
		// The G+ flag is checked before the round, so a G+ player gets a G+ id even when the round
		// is 0.
		if (isLevelGplus()) {
			return preferences.getInt("playerCurrentGplus", GameConstants.firstGplusLevelId);
		}
		if (getCurrentRound() == 0) {
			return preferences.getInt("playerCurrentChallenge", GameConstants.firstChallengeId);
		}
		return preferences.getInt("playerCurrentLevel", GameConstants.firstLevelId);
	}

	/** The first normal level marked to be played again, or -1 when none is. */
	public static int getSkipLevel() {
		// Scans ids from 1 to 13 in ascending order, so the lowest marked id is the one returned.
		for (int id = GameConstants.firstLevelId; id <= GameConstants.lastLevelId; id++) {
			if (preferences.getBoolean("playerSkipLevel_" + id, false)) {
				return id;
			}
		}
		return -1;
	}
}
