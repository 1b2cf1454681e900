/*
 * Drives the app's screens under Robolectric the way a player would, one test per feature, and
 * checks both the views and the stored preferences that each action leaves behind. Most tests
 * first mark the tutorial done and start a Game through the shared base helpers. They then act
 * through performClick or typed letters and read coins, levels and flags back through Prefs or the
 * raw preference keys. Where one screen opens another, the test takes the intent the first
 * activity started and either starts the target from it or feeds it back with newIntent, so each
 * hop of the flow is checked. Level 1 is the word CAT and a fresh player holds 100 coins, which
 * the sums below rely on.
 */
package com.obmelix.pictoword.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obmelix.pictoword.AppTestBase;
import com.obmelix.pictoword.R;
import com.obmelix.pictoword.billing.BillingHelper;
import com.obmelix.pictoword.board.AdManager;
import com.obmelix.pictoword.board.Prefs;
import com.obmelix.pictoword.model.KeyboardLetter;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test for each of the game's jobs, run from where the app starts it. */
public class JobsTest extends AppTestBase {

	/**
	 * Store page link that the plain share text must contain and that the plus-one button opens.
	 */
	private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.obmelix.pictoword";

	@Test
	public void homePlayOpensTheCurrentNormalLevel() {
		// Started with ACTION_MAIN as the launcher would, on fresh preferences.
		Activity home = start(Home.class, new Intent(Intent.ACTION_MAIN));
		home.findViewById(R.id.playButton).performClick();
		Intent play = nextStarted(home);
		assertEquals(Game.class.getName(), play.getComponent().getClassName());
		Game game = start(Game.class, play);
		// With nothing saved, Play opens level 1 as round 1 of 3.
		assertEquals(1, game.puzzleData.getLevelId());
		assertEquals("1/3", text(game, R.id.textnivel));
		assertEquals("1", text(game, R.id.nivelActual));
	}

	@Test
	public void lettersFillTheFirstEmptySlotComeBackAndTheWordWins() {
		// Without this, the first game start opens InfoTutorial, as theTutorialOpens... shows, and
		// that would be the intent nextStarted returns.
		tutorialDone();
		Game game = startGame().get();
		// Trace: "TC" puts T in slot 0 and C in slot 1. Clicking view 100 sends T back, leaving "
		// C ", and the next letter, A, lands in the first empty slot, slot 0, giving "AC ".
		type(game, "TC");
		game.findViewById(100).performClick();
		assertEquals(" C ", game.wordBoard.getGuessText());
		type(game, "A");
		assertEquals("AC ", game.wordBoard.getGuessText());
		// Both filled slots are emptied so that typing CAT in full fills slots 0 to 2 in order and
		// completes the word.
		game.findViewById(100).performClick();
		game.findViewById(101).performClick();
		type(game, "CAT");
		assertTrue(game.levelFinished);
	}

	@Test
	public void aHintFixesOneCorrectLetterForItsPrice() throws InterruptedException {
		tutorialDone();
		Game game = startGame().get();
		game.findViewById(R.id.buttonayuda1).performClick();
		// A hinted slot is one whose letter's positionHelp equals the slot's own index. Exactly
		// one must exist, and it must hold the letter of CAT at that index.
		KeyboardLetter[] slots = game.wordBoard.getGuessLetters();
		int fixed = 0;
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null && slots[i].getPositionHelp() == i) {
				assertEquals(String.valueOf("CAT".charAt(i)), slots[i].getCharacter());
				fixed++;
			}
		}
		assertEquals(1, fixed);
		// The hint costs 10 of the starting 100 coins. Prefs changes at once, while the coin label
		// may change later.
		assertEquals(90, Prefs.getCoins());
		// Polls the label up to 50 times, 100 ms apart (about five seconds), running the looper
		// between tries, since the label may update after performClick returns.
		for (int wait = 0; wait < 50 && !text(game, R.id.textMonedas).equals("90"); wait++) {
			Thread.sleep(100);
			idle();
		}
		assertEquals("90", text(game, R.id.textMonedas));
	}

	@Test
	public void aWinPaysMovesOnShowsThePanelAndNextOpensTheNextPuzzle() {
		tutorialDone();
		Game game = startGame().get();
		// One win here: coins go from 100 to 105, level and round both move from 1 to 2, and both
		// win counters reach 1.
		win(game);
		idle();
		assertEquals(105, Prefs.getCoins());
		assertEquals(2, prefs().getInt("playerCurrentLevel", 0));
		assertEquals(2, Prefs.getCurrentRound());
		assertEquals(1, Prefs.getWinCount());
		assertEquals(1, prefs().getInt("playerWinInARow", 0));
		assertTrue(shown(game, R.id.youwin) && shown(game, R.id.next) && shown(game, R.id.shareGamew));
		assertEquals("+5 coins", text(game, R.id.youwinwhat));
		// With round 2 of 3 reached, the advisor counts 2 levels to the challenge.
		assertEquals("Challenge in 2 levels", text(game, R.id.challengeAdvisor));
		game.findViewById(R.id.next).performClick();
		// Next closes this Game and starts a new one, which must open level 2.
		assertTrue(game.isFinishing());
		assertEquals(2, start(Game.class, nextStarted(game)).puzzleData.getLevelId());
	}

	@Test
	public void aChallengeIsCoveredByTilesThatATapUncoversAndThatPayOnAWin() {
		tutorialDone();
		// Round 0 makes the next start a challenge rather than a normal level.
		prefs().edit().putInt("playerCurrentRound", 0).commit();
		Game game = startCovered().get();
		assertEquals(1001, game.puzzleData.getLevelId());
		assertEquals("CHALLENGE", text(game, R.id.textnivel));
		// The header's background must be a ColorDrawable in the challenge colour; the cast throws
		// if it is not.
		int header = ((ColorDrawable) game.findViewById(R.id.layoutfondotop).getBackground()).getColor();
		assertEquals(game.getResources().getColor(R.color.colorChallenge), header);
		int tiles = covers(game);
		// tapped[0] is expected to be a tile that is still visible before the tap.
		int tile = game.puzzleData.tapped[0];
		assertTrue(shown(game, tile));
		game.findViewById(tile).performClick();
		assertFalse(shown(game, tile));
		assertEquals(tiles - 1, covers(game));
		int coins = Prefs.getCoins();
		win(game);
		// Each tile still covered pays 5 on top of the win's 5. For example, with 12 tiles and one
		// tapped, the win pays 11 × 5 + 5 = 60 coins.
		assertEquals(coins + (tiles - 1) * 5 + 5, Prefs.getCoins());
	}

	@Test
	public void anUnfinishedPuzzleComesBackExactly() {
		tutorialDone();
		prefs().edit().putInt("playerCurrentRound", 0).commit();
		ActivityController<Game> controller = startCovered();
		Game game = controller.get();
		// One hint, one typed letter (the text on the key at keyIdBase) and one uncovered tile
		// give the saved state three parts to restore.
		game.findViewById(R.id.buttonayuda1).performClick();
		type(game, text(game, game.wordBoard.keyIdBase));
		int uncovered = game.puzzleData.tapped[0];
		game.findViewById(uncovered).performClick();
		String guess = game.wordBoard.getGuessText();
		String helps = helps(game);
		// Cloned so that later changes the game makes to its array cannot alter the expected
		// values.
		int[] tapped = game.puzzleData.tapped.clone();
		// The game is torn down fully; the fresh start after it must rebuild the same guess, hint
		// placements and tiles.
		controller.pause().stop().destroy();

		Game again = startGame().get();
		assertEquals(guess, again.wordBoard.getGuessText());
		assertEquals(helps, helps(again));
		assertArrayEquals(tapped, again.puzzleData.tapped);
		// Every positive id left in tapped must still be a visible tile after the restore, while
		// the tile uncovered before must stay hidden.
		for (int id : tapped) {
			if (id > 0) {
				assertTrue(shown(again, id));
			}
		}
		assertFalse(shown(again, uncovered));
	}

	@Test
	public void theSoundButtonFlipsTheSettingItsIconAndTheSounds() {
		// Robolectric's media player needs media info for each data source. This gives every sound
		// 100 ms with no preparation delay, so the game can create players.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		tutorialDone();
		Game game = startGame().get();
		ImageView icon = (ImageView) game.findViewById(R.id.sound_game);
		icon.performClick();
		// One tap turns sound off in Prefs and swaps the icon to sound_off.
		assertFalse(Prefs.isSoundActive());
		assertEquals(R.drawable.sound_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
		game.findViewById(R.id.buttonayuda1).performClick();
		// With sound off, a hint creates no player; after the second tap, a hint does.
		assertNull(game.mediaPlayer);
		icon.performClick();
		assertEquals(R.drawable.sound_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
		game.findViewById(R.id.buttonayuda1).performClick();
		assertNotNull(game.mediaPlayer);
	}

	@Test
	public void theTutorialOpensOnTheFirstStartOkReturnsAndInfoReopensIt() {
		// No tutorialDone here, so the first game start must open the tutorial.
		ActivityController<Game> controller = startGame();
		Intent tutorial = nextStarted(controller.get());
		assertEquals(InfoTutorial.class.getName(), tutorial.getComponent().getClassName());
		InfoTutorial info = start(InfoTutorial.class, tutorial);
		info.findViewById(R.id.okButton).performClick();
		// OK stores tutorial step -1 and returns to the game with an intent whose Source extra is
		// "Tutorial", delivered here through newIntent.
		assertEquals(-1, Prefs.getTutorialStep());
		assertTrue(info.isFinishing());
		Intent back = nextStarted(info);
		assertEquals("Tutorial", back.getStringExtra("Source"));
		controller.newIntent(back);
		// The info button reopens the tutorial even after it was finished.
		controller.get().findViewById(R.id.infoButton).performClick();
		assertEquals(InfoTutorial.class.getName(), nextStarted(controller.get()).getComponent().getClassName());
	}

	@Test
	public void enoughWinsBringTheRatePromptAndYesYesOpensTheStorePage() {
		tutorialDone();
		// Five wins, with the other prompt settings at their defaults, are enough for a game start
		// to open the rate dialog.
		prefs().edit().putInt("appWinCount", 5).commit();
		Intent rate = nextStarted(startGame().get());
		assertEquals("Rate", rate.getStringExtra("source"));
		OkCancelDialog dialog = start(OkCancelDialog.class, rate);
		dialog.onWindowFocusChanged(true);
		assertEquals("Do you enjoy the game?", text(dialog, R.id.txtShare));
		// The first OK turns the question into the rate request. The second opens the market link
		// and clears appShowRate, so the prompt does not come back.
		dialog.findViewById(R.id.okButton).performClick();
		assertEquals("Would you rate it in the store?", text(dialog, R.id.txtShare));
		dialog.findViewById(R.id.okButton).performClick();
		assertEquals(Uri.parse("market://details?id=com.obmelix.pictoword"), nextStarted(dialog).getData());
		assertFalse(prefs().getBoolean("appShowRate", true));
	}

	@Test
	public void aTapOnTheLevelOffersTheSolveAndOkSolvesItForItsPrice() {
		tutorialDone();
		ActivityController<Game> controller = startGame();
		Game game = controller.get();
		// Tapping the level number offers to solve the puzzle for 10 coins through a Buy dialog.
		game.findViewById(R.id.nivelActual).performClick();
		Intent offer = nextStarted(game);
		assertEquals("Buy", offer.getStringExtra("source"));
		assertEquals("Solve this puzzle for 10 coins?", offer.getStringExtra("textToShare"));
		OkCancelDialog dialog = start(OkCancelDialog.class, offer);
		dialog.findViewById(R.id.okButton).performClick();
		assertTrue(dialog.isFinishing());
		// The dialog's result intent reaches the game through newIntent. The puzzle is then solved
		// and paid like a win: 100 − 10 + 5 = 95 coins, and level 2 comes next.
		controller.newIntent(nextStarted(dialog));
		assertTrue(game.levelFinished);
		assertEquals(100 - 10 + 5, Prefs.getCoins());
		assertEquals(2, prefs().getInt("playerCurrentLevel", 0));
	}

	@Test
	public void theShopBuysThroughBillingUnpaidUnlessATestPaysAndCloses() {
		// The store app's package is installed before the shop opens.
		install("com.android.vending");
		Activity home = start(Home.class, new Intent(Intent.ACTION_MAIN));
		home.findViewById(R.id.shopButton).performClick();
		Intent shop = nextStarted(home);
		assertEquals("Purchase", shop.getStringExtra("source"));
		MarketPlace market = start(MarketPlace.class, shop);
		assertEquals("100 coins", text(market, R.id.item1Text));
		assertEquals("1000 coins", text(market, R.id.item3Text));
		market.findViewById(R.id.item1buy).performClick();
		// An unpaid purchase gives a toast, and the coins stay at 100.
		assertEquals("The purchase was not paid", ShadowToast.getTextOfLatestToast());
		assertEquals(100, Prefs.getCoins());
		// From here on, purchases count as paid, so item 2 adds 300 and takes the coins from 100
		// to 400.
		BillingHelper.setPaidForTests(true);
		market.findViewById(R.id.item2buy).performClick();
		assertEquals(400, Prefs.getCoins());
		market.findViewById(R.id.close).performClick();
		assertTrue(market.isFinishing());
	}

	@Test
	public void shareSendsTextAndFacebookSharesOnlyWhereItsAppIs() {
		tutorialDone();
		Game game = startGame().get();
		win(game);
		idle();
		game.onWindowFocusChanged(true);
		// Without the Facebook app installed, its share button stays hidden. The plain share sends
		// ACTION_SEND text that contains the store link.
		assertFalse(shown(game, R.id.shareGamef));
		game.findViewById(R.id.shareGamew).performClick();
		Intent text = nextStarted(game);
		assertEquals(Intent.ACTION_SEND, text.getAction());
		assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_URL));

		// Installing the Facebook app before the next Game starts makes that game show the
		// Facebook button.
		install("com.facebook.katana");
		game.findViewById(R.id.next).performClick();
		Game next = start(Game.class, nextStarted(game));
		win(next);
		idle();
		next.onWindowFocusChanged(true);
		assertTrue(shown(next, R.id.shareGamef));
		next.findViewById(R.id.shareGamef).performClick();
		// The Facebook share is started for a result. Answering it with RESULT_OK must reach the
		// share callback, which logs the completed share under Analytics.
		Intent facebook = shadowOf(next).getNextStartedActivityForResult().intent;
		assertEquals("com.facebook.katana", facebook.getPackage());
		shadowOf(next).receiveResult(facebook, Activity.RESULT_OK, new Intent());
		assertTrue(logged("Analytics", "event: Share Facebook +Done"));
	}

	@Test
	public void aBannerIsPlacedAndEveryInterstitialIntervalLaunchesAnInterstitialIsLoadedThenShown() {
		tutorialDone();
		// appShowRate false keeps the rate dialog from opening at start. At launch count 4, this
		// start must place the banner and load an interstitial.
		prefs().edit().putInt("appLaunchCount", 4).putBoolean("appShowRate", false).commit();
		ActivityController<Game> controller = startGame();
		Game game = controller.get();
		assertSame(AdManager.bannerAd, ((RelativeLayout) game.findViewById(R.id.RelativeLayoutDown)).getChildAt(0));
		assertTrue(AdManager.interstitialAd.isLoaded());
		win(game);
		controller.pause().stop().destroy();

		prefs().edit().putBoolean("appScreen43", true).commit();
		// This second start must show the loaded interstitial, which leaves it unloaded, and must
		// place no banner in the bottom layout.
		Game next = startGame().get();
		assertTrue(next.interstitialShown);
		assertFalse(AdManager.interstitialAd.isLoaded());
		assertEquals(0, ((RelativeLayout) next.findViewById(R.id.RelativeLayoutDown)).getChildCount());
	}

	@Test
	public void winsWhileSignedInGoToPlayGamesAndThePlusOneButtonIsPlaced() {
		tutorialDone();
		prefs().edit().putInt("playerCurrentRound", 0).commit();
		Game game = startGame().get();
		View plusOne = game.findViewById(R.id.plus_one_button_2);
		// The plus-one button sits inside the win panel, and a tap opens the store page for a
		// result.
		assertSame(game.findViewById(R.id.youwin), plusOne.getParent());
		plusOne.performClick();
		assertEquals(Uri.parse(STORE_URL), shadowOf(game).getNextStartedActivityForResult().intent.getData());
		win(game);
		// A win while signed in submits the score and unlocks achievements, each checked through
		// its line in the Games log.
		assertTrue(logged("Games", "score submitted: YOUR_LEADERBOARD_ID 2"));
		assertTrue(logged("Games", "achievement unlocked: YOUR_ACHIEVEMENT_ID_1"));
		assertTrue(logged("Games", "achievement unlocked: YOUR_ACHIEVEMENT_ID_8"));
	}

	@Test
	public void homeOpensTheGplusLevelsWithoutTutorial() {
		Activity home = start(Home.class, new Intent(Intent.ACTION_MAIN));
		home.findViewById(R.id.gplusButton).performClick();
		Game game = start(Game.class, nextStarted(home));
		// The G+ button sets the level flag, opens level 2001 without the tutorial even on fresh
		// preferences, and hides the round label.
		assertTrue(Prefs.isLevelGplus());
		assertEquals(2001, game.puzzleData.getLevelId());
		assertNull(nextStarted(game));
		assertEquals(View.GONE, game.findViewById(R.id.textnivel).getVisibility());
	}

	@Test
	public void winningTheLastLevelEndsTheGameAndHomeSaysSo() {
		tutorialDone();
		// Round 0 with challenge 1004 makes the next puzzle the last challenge.
		prefs().edit().putInt("playerCurrentRound", 0).putInt("playerCurrentChallenge", 1004).commit();
		Game game = startGame().get();
		win(game);
		// Winning it sets playerFinishGame, closes the game and opens Home, which hides Play and
		// shows the finished text.
		assertTrue(prefs().getBoolean("playerFinishGame", false));
		assertTrue(game.isFinishing());
		Activity home = start(Home.class, nextStarted(game));
		assertFalse(shown(home, R.id.playButton));
		assertTrue(shown(home, R.id.finishedText));
	}

	@Test
	public void backLeavesGameForHomeIsSwallowedByTheDialogAndActsAsOkInTheTutorial() {
		Game game = startGame().get();
		// Discards the tutorial intent that this first start opens, so the next intent read is the
		// one Back starts.
		nextStarted(game);
		game.onBackPressed();
		assertEquals(Home.class.getName(), nextStarted(game).getComponent().getClassName());
		assertTrue(game.isFinishing());
		OkCancelDialog dialog = start(OkCancelDialog.class, new Intent().putExtra("source", "Buy"));
		// A Buy dialog ignores Back and stays open.
		dialog.onBackPressed();
		assertFalse(dialog.isFinishing());
		InfoTutorial info = start(InfoTutorial.class, new Intent());
		// Back in the tutorial does what OK does: it sets step -1, returns to the game with Source
		// "Tutorial", and finishes.
		info.onBackPressed();
		assertEquals(-1, Prefs.getTutorialStep());
		assertEquals("Tutorial", nextStarted(info).getStringExtra("Source"));
		assertTrue(info.isFinishing());
	}

	/**
	 * True when any log entry under the tag has exactly this message; false when the tag has no
	 * entries.
	 */
	static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Joins each keyboard key's positionHelp with a trailing comma, such as "-1,2,-1,", so two
	 * games' hint placements compare as one string.
	 */
	private static String helps(Game game) {
		StringBuilder helps = new StringBuilder();
		for (KeyboardLetter key : game.wordBoard.getKeyLetters()) {
			helps.append(key.getPositionHelp()).append(',');
		}
		return helps.toString();
	}
}
