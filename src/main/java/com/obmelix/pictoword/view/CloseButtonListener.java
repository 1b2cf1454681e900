/*
 * Finishes the MarketPlace activity it was given when its view is clicked, which returns to
 * whatever screen opened the shop.
 */
package com.obmelix.pictoword.view;

import android.view.View;

/**
 * Closes the shop.
 */
final class CloseButtonListener implements View.OnClickListener {

	final MarketPlace market;

	CloseButtonListener(MarketPlace market) {
		this.market = market;
	}

	@Override
	public void onClick(View v) {
		market.finish();
	}
}
