/*
 * Shows a two-button dialog whose behaviour depends on the source extra. For Rate it runs a
 * two-step prompt, first asking whether the player enjoys the game and then whether to rate it.
 * firstPrompt tracks the step and each answer is logged to Analytics. For Buy, OK returns to Game
 * with Source set to Buy. Back presses are ignored, so only the buttons close it.
 */
package com.obmelix.pictoword.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmelix.pictoword.R;
import com.obmelix.pictoword.board.Analytics;
import com.obmelix.pictoword.board.Prefs;

public class OkCancelDialog extends Activity implements View.OnClickListener {

	String source = "";

	boolean firstPrompt = true;
	boolean enjoyPrompt = true;

	@Override
	protected void onDestroy() {
		super.onDestroy();
			((LinearLayout) findViewById(R.id.sharebox)).removeAllViews();
		setContentView(R.layout.emptylayout);
		source = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			Class.forName("android.os.AsyncTask");
		} catch (Throwable ignore) {
			// ignored
		}
		super.onCreate(savedInstanceState);
		String msg = getIntent().getStringExtra("textToShare");
		source = getIntent().getStringExtra("source");
		setContentView(R.layout.ok_cancel_dialog);
		((TextView) findViewById(R.id.txtShare)).setText(msg);
		findViewById(R.id.okButton).setOnClickListener(this);
		findViewById(R.id.cancelButton).setOnClickListener(this);
		((TextView) findViewById(R.id.txtShare)).setTextColor(Color.parseColor("#1C1C1C"));
		// Rate mode relabels the buttons Yes and No. On API 11 and later it also stops a touch
		// outside from closing the dialog.
		if (source.equals("Rate"))
		{
			((TextView) findViewById(R.id.okButton)).setText(R.string.button_yes);
			((TextView) findViewById(R.id.cancelButton)).setText(R.string.button_no);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				setFinishOnTouchOutside(false);
			}
		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The first focus change in Rate mode replaces the shared text with the enjoy question;
		// enjoyPrompt makes this happen once.
		if (enjoyPrompt && source.equals("Rate")) {
			((TextView) findViewById(R.id.txtShare)).setTextColor(Color.parseColor("#1C1C1C"));
			((TextView) findViewById(R.id.txtShare)).setText(getResources().getString(R.string.rate_enjoy));
			findViewById(R.id.txtShare).startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
			enjoyPrompt = false;
		}
	}

	@Override
	public void onClick(View v) {
		if (source.equals("Rate")) {
			if (firstPrompt) {
				if (v == findViewById(R.id.okButton)) {
					((TextView) findViewById(R.id.txtShare)).setText(getResources().getString(R.string.rate_rate));
					findViewById(R.id.txtShare).startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
					firstPrompt = false;
					Analytics.sendEvent("Rate +Enjoy");
				}
				// Answering No to enjoying disables the rate dialog without asking the second
				// question.
				if (v == findViewById(R.id.cancelButton)) {
					Prefs.disableRateDialog();
					finish();
					Analytics.sendEvent("Rate -Enjoy");
				}
			} else {
				if (v == findViewById(R.id.okButton)) {
					Prefs.disableRateDialog();
					finish();
					// Rate it
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getString(R.string.package_name))));
					Analytics.sendEvent("Rate +Rate");
				}
				if (v == findViewById(R.id.cancelButton)) {
					// Rate it later (and count times)
					SharedPreferences.Editor editPrefs = Prefs.preferences.edit();
					// Each Later adds one to appShowRateTry, which counts from 1 when unset, so
					// the first Later stores 2.
					int tryCount = Prefs.preferences.getInt("appShowRateTry", 1) + 1;
					editPrefs.putInt("appShowRateTry", tryCount);
					editPrefs.commit();
					finish();
					Analytics.sendEvent("Rate -Rate");
				}
			}
		}

		if (source.equals("Buy")) {
			if (v == findViewById(R.id.okButton)) {
				Intent i = new Intent(getApplicationContext(), Game.class);
				i.putExtra("Source", source);
				// REORDER_TO_FRONT brings an existing Game back instead of starting another.
				i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(i);
				finish();
			}
			if (v == findViewById(R.id.cancelButton)) {
				finish();
			}

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Left empty so that back does nothing.
	 */
	@Override
	public void onBackPressed() {
	}

}
