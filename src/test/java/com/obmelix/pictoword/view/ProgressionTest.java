/*
 * Checks how wins move the player through rounds, challenges and the G+ levels, when a game start
 * opens the rate prompt or loads an interstitial, and which cover grid sizes each challenge draws.
 * Each test seeds preference keys, starts games through the base helpers, and reads the results
 * back through Prefs, the raw keys and the views. Normal levels come in rounds of three followed
 * by a challenge numbered from 1001. A won challenge raises the game level, and the G+ levels
 * start at 2001.
 */
package com.obmelix.pictoword.view;

import android.content.Intent;
import android.widget.LinearLayout;

import com.obmelix.pictoword.AppTestBase;
import com.obmelix.pictoword.R;
import com.obmelix.pictoword.board.AdManager;
import com.obmelix.pictoword.board.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** finishLevel's progression, the rate prompt's and the interstitial's gates and the cover grids. */
public class ProgressionTest extends AppTestBase {

	@Test
	public void roundsRunOneTwoThreeThenAChallengeWhoseWinRaisesTheGameLevel() {
		tutorialDone();
		Game game = startGame().get();
		assertEquals(0, Prefs.getWinCount());
		game = playNext(game);
		assertEquals("2/3", text(game, R.id.textnivel));
		game = playNext(game);
		assertEquals("3/3", text(game, R.id.textnivel));
		win(game);
		idle();
		assertEquals("Next up: a challenge!", text(game, R.id.youwintext));
		assertTrue(shown(game, R.id.challengeAdvisor) && shown(game, R.id.next));
		game.findViewById(R.id.next).performClick();
		game = start(Game.class, nextStarted(game));
		assertEquals(1001, game.puzzleData.getLevelId());
		assertEquals(0, Prefs.getCurrentRound());
		// Winning the challenge raises the game level from 1 to 2. Play resumes at level 4, round
		// 1 of 3, after four wins in all.
		win(game);
		idle();
		assertEquals("Challenge won!", text(game, R.id.youwintext));
		assertTrue(shown(game, R.id.currentLevelwin));
		assertEquals("2", text(game, R.id.nivelActualwin));
		assertEquals(2, Prefs.getGameLevel());
		game.findViewById(R.id.next).performClick();
		game = start(Game.class, nextStarted(game));
		assertEquals(4, game.puzzleData.getLevelId());
		assertEquals("1/3", text(game, R.id.textnivel));
		assertEquals(4, Prefs.getWinCount());
	}

	@Test
	public void gplusLevelsWrapRoundAndLeaveTheNormalProgressAlone() {
		// The levels run 2001, then 2002, then back to 2001. The normal game level and round stay
		// at 1, and only playerWinGPlus counts the two wins.
		prefs().edit().putBoolean("playerLevelGplus", true).commit();
		Game game = startGame().get();
		game = playNext(game);
		assertEquals(2002, game.puzzleData.getLevelId());
		game = playNext(game);
		assertEquals(2001, game.puzzleData.getLevelId());
		assertEquals(1, Prefs.getGameLevel());
		assertEquals(1, Prefs.getCurrentRound());
		assertEquals(2, prefs().getInt("playerWinGPlus", 0));
	}

	/**
	 * True when the first activity a game start opens is OkCancelDialog, which is the rate prompt
	 * here; false when the start opens nothing.
	 */
	private static boolean ratePromptAtStart() {
		Intent started = nextStarted(startGame().get());
		return started != null && OkCancelDialog.class.getName().equals(started.getComponent().getClassName());
	}

	@Test
	public void theRatePromptNeedsMaxLetterRowsTimesTryToTheScoreMultiplierWins() {
		tutorialDone();
		// With appShowRateTry at 2, 19 wins are one short and 20 are enough. Clearing appShowRate
		// then turns the prompt off whatever the count.
		prefs().edit().putInt("appShowRateTry", 2).putInt("appWinCount", 19).commit();
		assertFalse(ratePromptAtStart());
		prefs().edit().putInt("appWinCount", 20).commit();
		assertTrue(ratePromptAtStart());
		prefs().edit().putBoolean("appShowRate", false).commit();
		assertFalse(ratePromptAtStart());
	}

	@Test
	public void anInterstitialLoadsOnlyEveryInterstitialIntervalLaunchesAfterTheFirstRateTryAndIsDroppedWhenItFails() {
		tutorialDone();
		prefs().edit().putInt("appLaunchCount", 3).commit();
		// At launch count 3, neither of the two starts loads an interstitial.
		startGame();
		assertNull(AdManager.interstitialAd);
		startGame();
		assertNull(AdManager.interstitialAd);
		// At launch count 9, with a rate try count of 2, a start loads one.
		prefs().edit().putInt("appLaunchCount", 9).putInt("appShowRateTry", 2).commit();
		startGame();
		assertNotNull(AdManager.interstitialAd);
		// Cleared by hand so that the null checked later must come from a failed load being
		// dropped, not from this earlier ad.
		AdManager.interstitialAd = null;
		prefs().edit().putInt("appLaunchCount", 14).commit();
		// Removing the active network makes the next load fail.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
		startGame();
		assertNull(AdManager.interstitialAd);
	}

	@Test
	public void eachChallengeBandDrawsItsOwnGridSizes() {
		tutorialDone();
		// The grid sizes each challenge may draw, read as the child count of linearTapaHorizontal:
		// challenge 1001 draws 3 or 4, and so on up to 1004, which draws 6 or 7.
		int[][] bands = {{3, 4}, {4, 5}, {5, 6}, {6, 7}};
		for (int band = 0; band < 4; band++) {
			prefs().edit().putInt("playerCurrentRound", 0).putInt("playerCurrentChallenge", 1001 + band).commit();
			// This start is paused and kept alive until every seeded start for the band is done.
			ActivityController<Game> first = startGame();
			first.pause();
			Set<Integer> sizes = new HashSet<Integer>();
			for (int seed = 1; seed <= 6; seed++) {
				// Six values of saveGame_random vary the drawn grid.
				prefs().edit().putInt("saveGame_random", seed).commit();
				Game game = startGame().get();
				sizes.add(((LinearLayout) game.findViewById(R.id.linearTapaHorizontal)).getChildCount());
			}
			// Starts with no children in the layout add 0, which is dropped. At least one seed
			// must still draw a grid, and every drawn size must lie in the band's pair.
			sizes.remove(0);
			assertFalse(sizes.isEmpty());
			assertTrue("band " + (band + 1) + ": " + sizes, new HashSet<Integer>(Arrays.asList(bands[band][0], bands[band][1])).containsAll(sizes));
			first.destroy();
			// Cleared so that the next band's start uses the challenge set in prefs rather than
			// this saved one.
			prefs().edit().putBoolean("saveIsSaved", false).commit();
		}
	}
}
