/*
 * Handles a tap on a filled guess slot. It plays the click sound when sound is on, sends that
 * slot's letter back to the keyboard by setting its guess position to 0, empties the slot and
 * redraws both rows.
 */
package com.obmelix.pictoword.board;

import android.media.MediaPlayer;
import android.view.View;

import com.obmelix.pictoword.R;

final class GuessClickListener implements View.OnClickListener {
	
	final LetterBoard board;

	GuessClickListener(LetterBoard letterBoard) {
		this.board = letterBoard;
	}

	@Override
	public final void onClick(View v) {
		if (Prefs.isSoundActive()) {
			LetterBoard.releasePlayer(board.clickSound);
			board.clickSound = MediaPlayer.create(board.game.getApplicationContext(), R.raw.click2);
			if (board.clickSound != null) {
				board.clickSound.start();
			}
		}
		board.guessLetters[v.getId() - board.guessIdBase].setPositionGuess(0);
		board.guessLetters[v.getId() - board.guessIdBase] = null;
		board.buildKeyboard();
		board.buildGuessRow();
	}
}
