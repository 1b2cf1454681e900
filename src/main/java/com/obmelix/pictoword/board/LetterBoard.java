/*
 * Holds one puzzle's letter state and draws it as two keyboard rows and a guess row of TextViews.
 * keyLetters holds every offered letter. guessLetters holds, for each answer position, the key
 * placed there or null. Each KeyboardLetter keeps positionGuess, which is 0 while it is on the
 * keyboard and otherwise the id of its guess view, and positionHelp, which is -1 unless the letter
 * was revealed and otherwise its fixed slot. The click listeners change these arrays and then call
 * buildKeyboard and buildGuessRow. Those methods recreate every view, so view ids and listeners
 * exist only after a rebuild.
 */
package com.obmelix.pictoword.board;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmelix.pictoword.R;
import com.obmelix.pictoword.model.GameConstants;
import com.obmelix.pictoword.model.KeyboardLetter;
import com.obmelix.pictoword.view.Game;

import java.util.Random;

public final class LetterBoard {

	Game game;
	KeyboardLetter keyLetters[];
	KeyboardLetter guessLetters[];

	/**
	 * Key views get ids 200 + i and guess views get 100 + i; the two ranges stay apart only while
	 * the answer is under 100 letters.
	 */
	public int keyIdBase = 200;
	public int guessIdBase = 100;
	String answer;

	MediaPlayer clickSound = null;

	public LetterBoard(Game context) {
		this.answer = context.puzzleData.getWord();
		System.out.println("*****************************************************"	+ answer);
		this.game = context;
		this.keyLetters = new KeyboardLetter[game.puzzleData.getPossibleLetters().length()];
		this.guessLetters = new KeyboardLetter[answer.length()];

		// When a save exists, SaveGame restores the keys. Otherwise each possible letter becomes a
		// key whose keyboard id is keyIdBase + i.
		if (SaveGame.hasSave()) {
			SaveGame.restoreKeyboard(this);
		} else {
			for (int i = 0; i < game.puzzleData.getPossibleLetters().length(); i++) {
				this.keyLetters[i] = new KeyboardLetter(String.valueOf(game.puzzleData.getPossibleLetters().charAt(i)), keyIdBase + i);
			}
		}
		buildKeyboard();
		buildGuessRow();
	}

	/**
	 * Reveals up to n random unrevealed answer positions by making the same clicks a player would
	 * make, and returns true if any letter was revealed.
	 */
	public final boolean revealLetters(int n) {
		int missingHits = 0;
		boolean anyHits = false;
		// Contar las posiciones sin letra revelada
		for (int i = 0; i < guessLetters.length; i++) {
			if (guessLetters[i] == null || guessLetters[i].getPositionHelp() == -1)
			{
				missingHits++;
			}
		}
		// When at most one slot is still unrevealed, n drops to 0 or -1, so no letter is revealed.
		if (1 >= missingHits) {
			n = missingHits - 1;
		}
		// Escoger letra al azar
		for (int i = 1; i <= n; i++) {
			boolean searching = true;
			while (searching) {
				Random random = new Random();
				int rnd = random.nextInt(answer.length());
				if (guessLetters[rnd] == null || guessLetters[rnd].getPositionHelp() == -1) {
					// Si hay una letra en esa posicion retirarla
					if (guessLetters[rnd] != null) {
						// If the player placed a letter in the chosen slot, clicking its guess
						// view first sends it back to the keyboard.
						game.findViewById(guessIdBase + rnd).performClick();
					}
					// Revelar letra
					int ind = -1;
					for (int j = 0; j < keyLetters.length; j++) {
						if (keyLetters[j] != null && keyLetters[j].getPositionHelp() == -1	&& String.valueOf(answer.charAt(rnd)).equals(keyLetters[j].getCharacter())) {
							ind = j;
						}
					}
					if (ind != -1 	&& String.valueOf(answer.charAt(rnd)).equals(keyLetters[ind].getCharacter())) {

						// Takes the last matching unrevealed key. If that key sits elsewhere in
						// the guess row, clicking that guess view frees it. The key is then marked
						// as revealed for slot rnd, and clicking its key view lets
						// KeyClickListener place it there, which can also finish the level.
						if (keyLetters[ind].getPositionGuess() != 0) {
							game.findViewById(keyLetters[ind].getPositionGuess()).performClick();
						}
						keyLetters[ind].setPositionHelp(rnd);
						game.findViewById(keyLetters[ind].getPositionKeyboard()).performClick();
						searching = false;
						anyHits = true;
					}
				}
			}
		}
		buildGuessRow();
		buildKeyboard();
		return anyHits;
	}

	public final KeyboardLetter[] getGuessLetters() {
		return guessLetters;
	}

	public final KeyboardLetter[] getKeyLetters() {
		return keyLetters;
	}

	public final void buildKeyboard() {
		((LinearLayout) game.findViewById(R.id.keyboard_linea1))	.removeAllViews();
		((LinearLayout) game.findViewById(R.id.keyboard_linea2))	.removeAllViews();

		int linea1Size = keyLetters.length / 2;
		int largoLinea = linea1Size;

		if (linea1Size < 7) {
			largoLinea = 7;
		}

		LayoutInflater layoutInflater = LayoutInflater.from(game.getApplicationContext());

		for (int i = 0; i < keyLetters.length; i++) {
			View popupView = layoutInflater.inflate(R.layout.letra_posible,	null, false);
			TextView tv = ((TextView) popupView.findViewById(R.id.txtLetraPosible));
			// Leaves 3 px per tile for the right margin and divides by largoLinea + 1. With
			// screenWidth 720 and 12 keys, largoLinea is 7, so width is (720 - 21) / 8 = 87 and
			// height is (int) (87 * 1.20) = 104.
			tv.getLayoutParams().width = (GameConstants.screenWidth - largoLinea * 3)/ (largoLinea + 1);
			tv.getLayoutParams().height = (int) (((GameConstants.screenWidth - largoLinea * 3) / (largoLinea + 1)) * 1.20);

			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
			params.setMargins(0, 3, 3, 0);
			tv.setLayoutParams(params);

			tv.setId(keyIdBase + i);

			// A used key keeps a blank tile with no listener, so every other key stays in its
			// place.
			if (keyLetters[i] != null && keyLetters[i].getPositionGuess() == 0) {
				tv.setText(keyLetters[i].getCharacter());
				tv.setOnClickListener(new KeyClickListener(this));
			} else {
				tv.setText("");
				tv.setBackgroundDrawable(game.getResources().getDrawable(R.drawable.fondovacio));
			}

			// Row one takes the first half, rounded down, so 13 keys split as 6 and 7.
			if (i < linea1Size) {
				((LinearLayout) game.findViewById(R.id.keyboard_linea1)).addView(popupView);
			} else {
				((LinearLayout) game.findViewById(R.id.keyboard_linea2)).addView(popupView);
			}
		}
	}

	public final void buildGuessRow() {
		((LinearLayout) game.findViewById(R.id.guess_linea)).removeAllViews();
		int largoLinea = 0;

		if ((guessLetters.length) < 7) {
			largoLinea = 7;
		} else {
			largoLinea = guessLetters.length;
		}

		LayoutInflater layoutInflater = LayoutInflater.from(game.getApplicationContext());

		for (int i = 0; i < guessLetters.length; i++) {
			View popupView = layoutInflater.inflate(R.layout.letra_solucion,null, false);
			TextView tv = ((TextView) popupView.findViewById(R.id.txtLetraSolucion));
			tv.getLayoutParams().width = (GameConstants.screenWidth - largoLinea * 3) / (largoLinea + 1);
			tv.getLayoutParams().height = (int) (((GameConstants.screenWidth - largoLinea * 3) / (largoLinea + 1)) * 1.3);

			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv	.getLayoutParams();
			params.setMargins(0, 0, 3, 0);
			tv.setLayoutParams(params);

			tv.setId(guessIdBase + i);
			tv.setTextColor(game.getResources().getColor(R.color.black));

			if (guessLetters[i] != null) {
				tv.setText(guessLetters[i].getCharacter());
				// Revealed letters get no listener, so the player cannot remove them.
				if (guessLetters[i].getPositionHelp() == -1) {
					tv.setOnClickListener(new GuessClickListener(this));
				} else {
					tv.setBackgroundDrawable(game.getResources().getDrawable(R.drawable.fondoconmargen));
				}
			} else {
				tv.setText("");
			}

			((LinearLayout) game.findViewById(R.id.guess_linea))
					.addView(popupView);
		}
	}

	/**
	 * Stops a playing sound before releasing it; null is ignored.
	 */
	public static void releasePlayer(MediaPlayer player) {
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			player.release();
		}
	}

	/**
	 * Returns a string as long as the answer, with a space for each empty slot.
	 */
	public final String getGuessText() {
		String guess = "";
		for (int i = 0; i < guessLetters.length; i++) {
			if (guessLetters[i] == null) {
				guess += " ";
			} else {
				guess += guessLetters[i].getCharacter();
			}
		}
		return guess;
	}

}
