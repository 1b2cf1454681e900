/*
 * Checks the word board's rules on level 1, whose answer is CAT, for a fresh player with 100 coins
 * and the tutorial done: how typed letters fill and leave slots, when a word wins, and how hints
 * place letters and charge 10 coins each.
 */
package com.obmelix.pictoword.view;

import com.obmelix.pictoword.AppTestBase;
import com.obmelix.pictoword.R;
import com.obmelix.pictoword.board.Prefs;
import com.obmelix.pictoword.model.KeyboardLetter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules of the keyboard, the answer slots and the hints (level 1 is CAT). */
public class LetterBoardTest extends AppTestBase {

	/**
	 * Marks the tutorial done so that the start opens the board directly rather than the tutorial.
	 */
	private Game play() {
		tutorialDone();
		return startGame().get();
	}

	/**
	 * Counts slots holding a hinted letter; a letter that was not hinted has positionHelp -1.
	 */
	private static int fixedSlots(Game game) {
		int fixed = 0;
		for (KeyboardLetter slot : game.wordBoard.getGuessLetters()) {
			if (slot != null && slot.getPositionHelp() != -1) {
				fixed++;
			}
		}
		return fixed;
	}

	@Test
	public void aFullWrongRowNeitherWinsNorTakesMoreLetters() {
		Game game = play();
		// CAE fills all three slots, so the extra T is refused and the wrong word does not win.
		type(game, "CAE");
		assertFalse(game.levelFinished);
		type(game, "T");
		assertEquals("CAE", game.wordBoard.getGuessText());
		assertFalse(game.levelFinished);
	}

	@Test
	public void aHintedLetterTakesItsReservedSlotAndCannotBeTakenBack() {
		Game game = play();
		// All slots are full before the hint, yet the hint still places one letter in its own
		// slot.
		type(game, "TAC");
		game.findViewById(R.id.buttonayuda1).performClick();
		KeyboardLetter[] slots = game.wordBoard.getGuessLetters();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null && slots[i].getPositionHelp() != -1) {
				assertEquals(i, slots[i].getPositionHelp());
				assertEquals(String.valueOf("CAT".charAt(i)), slots[i].getCharacter());
				// Clicking a hinted slot leaves its letter where it is.
				game.findViewById(game.wordBoard.guessIdBase + i).performClick();
				assertEquals(String.valueOf("CAT".charAt(i)), text(game, game.wordBoard.guessIdBase + i));
			}
		}
		assertEquals(1, fixedSlots(game));
	}

	@Test
	public void aHintNeverFillsTheLastOpenSlotNorChargesForIt() {
		Game game = play();
		// On a three-letter word the third hint is refused: two letters are fixed, 100 − 2 × 10 =
		// 80 coins remain, and the word stays unsolved.
		for (int i = 0; i < 3; i++) {
			game.findViewById(R.id.buttonayuda1).performClick();
		}
		assertEquals(2, fixedSlots(game));
		assertEquals(80, Prefs.getCoins());
		assertFalse(game.levelFinished);
	}

	@Test
	public void tooFewCoinsForAHintGiveAToastAndNoLetter() {
		// Nine coins is below the hint's price of 10.
		prefs().edit().putInt("playerCoins", 9).commit();
		Game game = play();
		game.findViewById(R.id.buttonayuda1).performClick();
		assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
		assertEquals(0, fixedSlots(game));
		assertEquals(9, Prefs.getCoins());
	}

	@Test
	public void theRightLettersInTheWrongOrderDoNotWinUntilPutRight() {
		Game game = play();
		// ACT has the right letters in the wrong slots. Emptying slots 0 and 1 and typing CA puts
		// C and A back in that order, making CAT.
		type(game, "ACT");
		assertFalse(game.levelFinished);
		game.findViewById(game.wordBoard.guessIdBase).performClick();
		game.findViewById(game.wordBoard.guessIdBase + 1).performClick();
		assertNull(game.wordBoard.getGuessLetters()[0]);
		type(game, "CA");
		assertTrue(game.levelFinished);
	}
}
