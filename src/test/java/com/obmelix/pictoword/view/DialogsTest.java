/*
 * Covers the negative answers of OkCancelDialog for the rate and buy offers, the toast shown when
 * coins fall short of a solve, and two shop cases: a failed billing setup and buys ignored under a
 * non-purchase source. Each test first starts Game or Home, so that the static preferences, nulled
 * before every test, are assigned again.
 */
package com.obmelix.pictoword.view;

import android.content.Intent;

import com.obmelix.pictoword.AppTestBase;
import com.obmelix.pictoword.R;
import com.obmelix.pictoword.billing.BillingHelper;
import com.obmelix.pictoword.board.Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The other answers of the rate and buy dialogs and the error paths of the solve and the shop. */
public class DialogsTest extends AppTestBase {

	private OkCancelDialog rateDialog() {
		tutorialDone();
		startGame();
		return start(OkCancelDialog.class, new Intent().putExtra("source", "Rate"));
	}

	@Test
	public void rateLaterCountsATry() {
		OkCancelDialog dialog = rateDialog();
		dialog.findViewById(R.id.okButton).performClick();
		dialog.findViewById(R.id.cancelButton).performClick();
		// Confirming and then postponing raises the try count from its default 1 to 2 while
		// leaving the prompt enabled.
		assertEquals(2, prefs().getInt("appShowRateTry", 1));
		assertTrue(prefs().getBoolean("appShowRate", true));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void notEnjoyingTurnsThePromptOffForGood() {
		OkCancelDialog dialog = rateDialog();
		dialog.findViewById(R.id.cancelButton).performClick();
		assertFalse(prefs().getBoolean("appShowRate", true));
		assertNull(nextStarted(dialog));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void buyCancelOnlyCloses() {
		tutorialDone();
		startGame();
		OkCancelDialog dialog = start(OkCancelDialog.class, new Intent().putExtra("source", "Buy"));
		dialog.findViewById(R.id.cancelButton).performClick();
		assertTrue(dialog.isFinishing());
		assertNull(nextStarted(dialog));
		// 100 is the starting balance, so cancelling spent nothing.
		assertEquals(100, Prefs.getCoins());
	}

	@Test
	public void tooFewCoinsForASolveGiveAToastInsteadOfTheOffer() {
		tutorialDone();
		// 9 is one below hintPrice, so the solve offer is refused.
		prefs().edit().putInt("playerCoins", 9).commit();
		Game game = startGame().get();
		game.findViewById(R.id.nivelActual).performClick();
		assertNull(nextStarted(game));
		assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
	}

	private MarketPlace shop(String source) {
		start(Home.class, new Intent(Intent.ACTION_MAIN));
		return start(MarketPlace.class, new Intent().putExtra("source", source));
	}

	@Test
	public void aFailedBillingSetupSaysSoAndClosesTheShop() {
		// No store package is installed in this test, so billing setup fails.
		MarketPlace market = shop("Purchase");
		assertEquals("The store is not available", ShadowToast.getTextOfLatestToast());
		assertTrue(market.isFinishing());
	}

	@Test
	public void shopBuysAreIgnoredWithoutSourcePurchase() {
		// With the store package present and every purchase reported as paid, only the Info source
		// keeps item 3 from adding coins.
		install("com.android.vending");
		BillingHelper.setPaidForTests(true);
		MarketPlace market = shop("Info");
		market.findViewById(R.id.item3buy).performClick();
		assertEquals(100, Prefs.getCoins());
		assertFalse(market.isFinishing());
	}
}
