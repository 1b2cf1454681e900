/*
 * Handles a tap on a keyboard key by placing its letter in the guess row, and ends the level once
 * the row spells the answer.
 */
package com.obmelix.pictoword.board;

import android.media.MediaPlayer;
import android.view.View;

import com.obmelix.pictoword.R;
import com.obmelix.pictoword.model.KeyboardLetter;

final class KeyClickListener implements View.OnClickListener {

	final LetterBoard board;

	KeyClickListener(LetterBoard letterBoard) {
		this.board = letterBoard;
	}

	@Override
	public final void onClick(View v) {
		if (Prefs.isSoundActive()) {
			LetterBoard.releasePlayer(board.clickSound);
			board.clickSound = MediaPlayer.create(board.game.getApplicationContext(),	R.raw.click2);
			if (board.clickSound != null) {
				board.clickSound.start();
			}
		}
		KeyboardLetter keyLetter = board.keyLetters[v.getId() - board.keyIdBase];
		int nextPos = -1;
		int guessPos = 0;
		// A revealed key (positionHelp not -1) goes straight to its fixed slot. Any other key
		// takes the first empty slot, and guessPos stays -1 when the row is full, so the tap does
		// nothing.
		if (keyLetter.getPositionHelp() != -1) {
			guessPos = keyLetter.getPositionHelp();
		} else {

			for (int i = 0; i < board.guessLetters.length; i++) {
				if (board.guessLetters[i] == null) {
					if (nextPos == -1) {
						nextPos = i;
					}
				}
			}
			guessPos = nextPos;
		}
		if (guessPos >= 0) {
			keyLetter.setPositionGuess(board.guessIdBase + guessPos);
			board.guessLetters[guessPos] = keyLetter;
			board.buildGuessRow();
			board.buildKeyboard();
			// getGuessText reads empty slots as spaces, so this can match only once every slot is
			// filled.
			if (board.answer.equals(board.getGuessText())) {
				board.game.finishLevel();
			}
		}
	}
}
