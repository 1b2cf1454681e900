/*
 * Turns a finished purchase into coins. An unpaid purchase only shows a toast, and a paid one adds
 * 100, 300 or 1000 coins for the first, second or third item key.
 */
package com.obmelix.pictoword.view;

import android.widget.Toast;

import com.obmelix.pictoword.R;
import com.obmelix.pictoword.billing.PurchaseListener;
import com.obmelix.pictoword.board.Prefs;
import com.obmelix.pictoword.model.GameConstants;

/**
 * A paid purchase adds the coins that its item's text names; an unpaid one says so and adds none.
 */
final class PurchaseResultListener implements PurchaseListener {

	final MarketPlace market;

	PurchaseResultListener(MarketPlace market) {
		this.market = market;
	}

	@Override
	public void onPurchaseFinished(String sku, boolean paid) {
		if (!paid) {
			Toast.makeText(market.getApplicationContext(), R.string.purchaseNotPaid, Toast.LENGTH_SHORT).show();
		} else if (sku.equals(GameConstants.placeholderKey1)) {
			Prefs.addCoins(100);
		} else if (sku.equals(GameConstants.placeholderKey2)) {
			Prefs.addCoins(300);
		} else if (sku.equals(GameConstants.placeholderKey3)) {
			// A paid sku that matches none of the three keys adds nothing and shows nothing.
			Prefs.addCoins(1000);
		}
	}
}
