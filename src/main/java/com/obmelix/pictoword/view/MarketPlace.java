/*
 * Shows three in-app items and buys them through BillingHelper. onCreate reads the source extra
 * and wires the buttons. onStart creates the helper and starts its setup with a
 * SetupFinishedListener, and purchases report back through PurchaseResultListener. Any billing
 * exception is reported, shown as a market error toast, and closes the screen.
 */
package com.obmelix.pictoword.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crash.report.ErrorReporter;
import com.obmelix.pictoword.R;
import com.obmelix.pictoword.billing.BillingHelper;
import com.obmelix.pictoword.billing.PurchaseListener;
import com.obmelix.pictoword.model.GameConstants;

import java.util.ArrayList;

public class MarketPlace extends Activity implements View.OnClickListener {

	String source = "";

	TextView item1Button;
	TextView item2Button;
	TextView item3Button;

	BillingHelper billing;

	boolean billingReady = true;
	boolean purchasesEnabled = true;

	ArrayList itemList = new ArrayList();

	/**
	 * Built with this activity and passed to every launchPurchaseFlow call.
	 */
	PurchaseListener purchaseListener = new PurchaseResultListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		source = null;
		// An error while disposing the billing helper is only reported; the references are still
		// cleared and the layout is swapped for an empty one.
		try {
			if (billing != null) {
				billing.dispose();
			}
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
		billing = null;
		itemList = null;
		item1Button = null;
		item2Button = null;
		item3Button = null;
		((LinearLayout) findViewById(R.id.sharebox)).removeAllViews();
		setContentView(R.layout.emptylayout);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			Class.forName("android.os.AsyncTask");
		} catch (Throwable ignore) {
			// ignored
		}
		super.onCreate(savedInstanceState);
		// This is null when the starting intent has no source extra.
		source = getIntent().getStringExtra("source");
		setContentView(R.layout.market_place);
		
		findViewById(R.id.item1buy).setOnClickListener(this);
		findViewById(R.id.item2buy).setOnClickListener(this);
		findViewById(R.id.item3buy).setOnClickListener(this);
		
		((TextView)findViewById(R.id.item1Text)).setText(getResources().getString(R.string.item1text));
		((TextView)findViewById(R.id.item2Text)).setText(getResources().getString(R.string.item2text));
		((TextView)findViewById(R.id.item3Text)).setText(getResources().getString(R.string.item3text));
		// The close button has its own listener and does not go through this onClick.
		findViewById(R.id.close).setOnClickListener(new CloseButtonListener(this));

	}

	@Override
	protected void onStart() {
		super.onStart();

		item1Button = findViewById(R.id.item1buy);
		item2Button = findViewById(R.id.item2buy);
		item3Button = findViewById(R.id.item3buy);

		// This runs on each start, so each start creates a new helper and begins its setup.
		try {
			// Billing Support
			billing = new BillingHelper(this, GameConstants.billingPublicKey);
			System.out.println("EOOOOOOOOO startSetup");
			billing.startSetup(new SetupFinishedListener(this));
		} catch (Exception e) {
			ErrorReporter.report(e);
			Toast.makeText(getApplicationContext(), R.string.errorMarket, Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	private void startPurchase(String sku) {
		try {
			billing.launchPurchaseFlow(this, sku, purchaseListener, "mypurchasetoken");
		} catch (Exception e) {
			ErrorReporter.report(e);
			Toast.makeText(getApplicationContext(), R.string.errorMarket, Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Pass on the activity result to the helper for handling
			if (!billing.handleActivityResult(requestCode, resultCode, data)) {
				// not handled by the helper, so handle it ourselves
				super.onActivityResult(requestCode, resultCode, data);
			}
		} catch (Exception e) {
			ErrorReporter.report(e);
			Toast.makeText(getApplicationContext(), R.string.errorMarket, Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// The buttons start purchases only when the screen was opened with source Purchase; other
		// sources show the items without buying.
		if (source.equals("Purchase")) {
			if (v == findViewById(R.id.item1buy)) {
				startPurchase(GameConstants.placeholderKey1);
			}
			if (v == findViewById(R.id.item2buy)) {
				startPurchase(GameConstants.placeholderKey2);
			}
			if (v == findViewById(R.id.item3buy)) {
				startPurchase(GameConstants.placeholderKey3);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
