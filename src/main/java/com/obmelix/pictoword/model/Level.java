/*
 * Loads one puzzle row from the bundled levels file for the id that Prefs reports, and lets a save
 * overwrite every field through restore. randomIndex replays a seeded sequence, so a restored
 * puzzle gets the same draws again. tapped lists the cover tiles still standing, for the save and
 * the win payout.
 */
package com.obmelix.pictoword.model;

import android.content.Context;

import com.obmelix.pictoword.board.Prefs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

/**
 * One puzzle, read from assets/levels.txt: a line a level, "id,word,keyboard letters,image,
 * image2,image3,image4", the images being drawable names.
 */
public final class Level {

	private int levelId;
	private int coinsToWin = GameConstants.winBonus;
	private String word;
	private String possibleLetters;
	private String image;
	private String image2;
	private String image3;
	private String image4;

	/** Seeds randomIndex: new for a new puzzle, restored from a save. */
	public int randomSeed = new Random().nextInt();
	/** Ids of the cover tiles still shown; 0 for none. */
	public int[] tapped = new int[0];
	private Random random;

	/** Loads the level whose id is Prefs.getCurrentLevelId(). */
	public Level(Context context) {
		int id = Prefs.getCurrentLevelId();
		// Reading continues to the end of the file, so when two lines share the id the later one
		// wins. An I/O error becomes an unchecked IllegalStateException.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("levels.txt"), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// split drops trailing empty fields, so a line whose last image is empty yields
				// six fields and is skipped, like any line with a count other than seven.
				String[] fields = line.split(",");
				if (fields.length == 7 && Integer.parseInt(fields[0]) == id) {
					// The current coinsToWin and randomSeed are passed back unchanged, so only the
					// id and the text fields come from the file.
					restore(id, coinsToWin, randomSeed, fields[1], fields[2], fields[3], fields[4], fields[5], fields[6]);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Sets every field that a save holds. */
	public void restore(int levelId, int coinsToWin, int randomSeed, String word, String possibleLetters,
			String image, String image2, String image3, String image4) {
		this.levelId = levelId;
		this.coinsToWin = coinsToWin;
		this.randomSeed = randomSeed;
		this.word = word;
		this.possibleLetters = possibleLetters;
		this.image = image;
		this.image2 = image2;
		this.image3 = image3;
		this.image4 = image4;
	}

	/**
	 * Draws 1..n from a Random seeded with randomSeed on the first draw, so a restored puzzle
	 * draws the same sequence.
	 */
	public int randomIndex(int n) {
		// The Random is created only once, so a restore after the first draw changes randomSeed
		// but not the sequence already under way.
		if (random == null) {
			random = new Random(randomSeed);
		}
		// n must be positive or nextInt throws; with n = 4 the result is 1, 2, 3 or 4.
		return random.nextInt(n) + 1;
	}

	public boolean isChallenge() {
		return levelId >= GameConstants.firstChallengeId && levelId <= GameConstants.lastChallengeId;
	}

	public String getWord() {
		return word;
	}

	public String getPossibleLetters() {
		return possibleLetters;
	}

	public String getImage() {
		return image;
	}

	public String getImage2() {
		return image2;
	}

	public String getImage3() {
		return image3;
	}

	public String getImage4() {
		return image4;
	}

	public int getLevelId() {
		return levelId;
	}

	public int getCoinsToWin() {
		return coinsToWin;
	}
}
