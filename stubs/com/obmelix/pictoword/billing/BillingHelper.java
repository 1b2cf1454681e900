// Stand-in for the store's billing service (not rebuilt here). Setup succeeds only when the store
// app is installed; a purchase flow ends unpaid, unless a test's own call to setPaidForTests said
// otherwise.
package com.obmelix.pictoword.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class BillingHelper {

	private static final String STORE_APP = "com.android.vending";
	private static boolean paid = false;

	public interface OnSetupFinishedListener {
		void onSetupFinished(boolean success);
	}

	private final Context context;

	public BillingHelper(Context context, String publicKey) {
		this.context = context;
	}

	/** For tests only: whether the purchase flows that follow end paid. */
	public static void setPaidForTests(boolean paidForTests) {
		paid = paidForTests;
	}

	public void startSetup(OnSetupFinishedListener listener) {
		boolean storeInstalled;
		try {
			context.getPackageManager().getPackageInfo(STORE_APP, 0);
			storeInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
			storeInstalled = false;
		}
		listener.onSetupFinished(storeInstalled);
	}

	public void launchPurchaseFlow(Activity activity, String sku, PurchaseListener listener, String payload) {
		listener.onPurchaseFinished(sku, paid);
	}

	/** The stand-in starts no store screen, so no result is its own. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
