/*
 * Gives every Robolectric test a clean start and shared helpers. Statics are nulled before each
 * test, and preferences are the application's defaults. The helpers start activities, tap keys by
 * their text, read views, advance the main looper and register fake installed packages. Key lookup
 * relies on the public wordBoard and puzzleData fields of Game.
 */
package com.obmelix.pictoword;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.obmelix.pictoword.billing.BillingHelper;
import com.obmelix.pictoword.board.AdManager;
import com.obmelix.pictoword.board.Prefs;
import com.obmelix.pictoword.board.SaveGame;
import com.obmelix.pictoword.view.Game;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Shared setup and steps of the tests: the app's static fields are reset before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void resetStatics() {
		// Static fields outlive a single test, so preferences, an ad or the paid flag from an
		// earlier test would carry over. Once they are nulled, Home or Game assign fresh
		// preferences.
		Prefs.preferences = null;
		SaveGame.preferences = null;
		AdManager.bannerAd = null;
		AdManager.interstitialAd = null;
		AdManager.testMode = false;
		BillingHelper.setPaidForTests(false);
	}

	protected static SharedPreferences prefs() {
		// This is the same default preferences file the app uses, so tests can seed or check
		// values directly.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Marks the first tutorial as seen, so Game opens without it. */
	protected static void tutorialDone() {
		prefs().edit().putInt("appTutorialStep", -1).commit();
	}

	protected static ActivityController<Game> startGame() {
		return Robolectric.buildActivity(Game.class).setup();
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps the keyboard keys that show the given letters, in order. */
	protected static void type(Game game, String letters) {
		for (char letter : letters.toCharArray()) {
			// The id loop has no upper bound, so each letter must be on some key. The first key
			// from keyIdBase upward whose text equals the letter is the one tapped.
			for (int id = game.wordBoard.keyIdBase; ; id++) {
				TextView key = (TextView) game.findViewById(id);
				if (key.getText().toString().equals(String.valueOf(letter))) {
					key.performClick();
					break;
				}
			}
		}
	}

	/** Spells the current puzzle's answer. */
	protected static void win(Game game) {
		type(game, game.puzzleData.getWord());
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	protected static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Lets animations and posted work run. */
	protected static void idle() {
		// Advances the main looper by one second of virtual time, so animations and posted
		// runnables due in that second run. Work on other threads, such as CoinUpdateRunnable, is
		// not driven by this.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	protected static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Registers the package with the shadow package manager, so code that looks it up finds
		// it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Number of cover tiles still shown. */
	protected static int covers(Game game) {
		int count = 0;
		for (int id : game.puzzleData.tapped) {
			// Entries cleared by TileClickListener are 0, so only positive ids count.
			if (id > 0) {
				count++;
			}
		}
		return count;
	}

	/** Starts games until one draws a cover grid: a draw may pick no pattern. */
	protected static ActivityController<Game> startCovered() {
		ActivityController<Game> controller = startGame();
		// At most 21 games are started; if none draws a cover, the last one is returned with zero
		// covers.
		for (int i = 0; i < 20 && covers(controller.get()) == 0; i++) {
			controller = startGame();
		}
		return controller;
	}

	/** Wins the puzzle, taps Next and opens the puzzle that Next started. */
	protected static Game playNext(Game game) {
		win(game);
		// idle lets the win animation start, which makes Next visible before it is clicked.
		idle();
		game.findViewById(R.id.next).performClick();
		// nextStarted returns the intent that NextButtonListener started, and that intent builds
		// the following Game.
		return start(Game.class, nextStarted(game));
	}
}
