/*
 * Reacts only to failure, by showing the store error toast and finishing the shop; a successful
 * setup leaves MarketPlace open and unchanged.
 */
package com.obmelix.pictoword.view;

import android.widget.Toast;

import com.obmelix.pictoword.R;
import com.obmelix.pictoword.billing.BillingHelper;

/**
 * Billing setup result: a failure says so and closes the shop, as its other billing errors do.
 */
final class SetupFinishedListener implements BillingHelper.OnSetupFinishedListener {

	final MarketPlace market;

	SetupFinishedListener(MarketPlace market) {
		this.market = market;
	}

	@Override
	public void onSetupFinished(boolean success) {
		if (!success) {
			Toast.makeText(market.getApplicationContext(), R.string.errorMarket, Toast.LENGTH_SHORT).show();
			market.finish();
		}
	}
}
