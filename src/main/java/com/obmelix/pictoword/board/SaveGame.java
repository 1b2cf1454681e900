/*
 * Persists a half-played puzzle under saveGame_ keys. saveGame writes one char, guess and help
 * entry per keyboard index, restoreKeyboard reads them back by the same index into a LetterBoard,
 * and loadGame hands the level's saved fields to Level.restore. The static preferences must be set
 * before any call. loadGame has to run before the level's first randomIndex draw, because the
 * restored seed only takes effect when the Random is first created.
 */
package com.obmelix.pictoword.board;

import android.content.SharedPreferences;

import com.obmelix.pictoword.model.KeyboardLetter;
import com.obmelix.pictoword.view.Game;

/**
 * Save of an unfinished puzzle. Game.onPause writes the level's fields and the cover tiles itself;
 * this class writes and restores the board's letters and hands the level's fields back.
 */
public final class SaveGame {

	public static SharedPreferences preferences;

	private SaveGame() {
	}

	public static boolean hasSave() {
		return preferences.getBoolean("saveIsSaved", false);
	}

	public static void clearSave() {
		// Only the flag is reset; the saved values stay in preferences until the next save
		// overwrites them.
		preferences.edit().putBoolean("saveIsSaved", false).commit();
	}

	/** Writes each keyboard letter with the slot it sits in and the slot a hint fixed. */
	public static void saveGame(Game game) {
		KeyboardLetter[] keys = game.wordBoard.getKeyLetters();
		SharedPreferences.Editor editor = preferences.edit();
		for (int i = 0; i < keys.length; i++) {
			editor.putString("saveGame_key_char_" + i, keys[i].getCharacter());
			editor.putInt("saveGame_key_guess_" + i, keys[i].getPositionGuess());
			editor.putInt("saveGame_key_help_" + i, keys[i].getPositionHelp());
		}
		editor.commit();
	}

	/** Puts the level fields that Game.onPause saved back into game.puzzleData. */
	public static void loadGame(Game game) {
		// Missing keys fall back to level id 0, 0 coins, seed 0 and empty strings.
		game.puzzleData.restore(preferences.getInt("saveGame_level_id", 0),
				preferences.getInt("saveGame_coinstowin", 0),
				preferences.getInt("saveGame_random", 0),
				preferences.getString("saveGame_word", ""),
				preferences.getString("saveGame_possibleLetters", ""),
				preferences.getString("saveGame_image", ""),
				preferences.getString("saveGame_image2", ""),
				preferences.getString("saveGame_image3", ""),
				preferences.getString("saveGame_image4", ""));
	}

	/** Rebuilds the keyboard and the answer slots from what saveGame wrote. */
	public static void restoreKeyboard(LetterBoard board) {
		// The count comes from the board, not from the save, so it must match the saveGame call;
		// indexes that were never saved read the defaults "", 0 and -1.
		for (int i = 0; i < board.keyLetters.length; i++) {
			// Each key gets the id keyIdBase + i, so a letter goes back to the key position it was
			// saved from.
			KeyboardLetter letter = new KeyboardLetter(preferences.getString("saveGame_key_char_" + i, ""), board.keyIdBase + i);
			letter.setPositionGuess(preferences.getInt("saveGame_key_guess_" + i, 0));
			letter.setPositionHelp(preferences.getInt("saveGame_key_help_" + i, -1));
			board.keyLetters[i] = letter;
			if (letter.getPositionGuess() != 0) {
				// positionGuess holds a slot view id, so subtracting guessIdBase gives the array
				// index: with a guessIdBase of 200, a positionGuess of 203 lands in
				// guessLetters[3]. Letters still on the keyboard hold 0 and are skipped.
				board.guessLetters[letter.getPositionGuess() - board.guessIdBase] = letter;
			}
		}
	}
}
