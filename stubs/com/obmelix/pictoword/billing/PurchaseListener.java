// Part of the stand-in for the store's billing service (not rebuilt here): told how a purchase
// flow ended.
package com.obmelix.pictoword.billing;

public interface PurchaseListener {

	void onPurchaseFinished(String sku, boolean paid);
}
