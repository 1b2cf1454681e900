/*
 * Shows the tutorial text and closes on the OK button or on back. On the first run, when the
 * tutorial step is 0 and Prefs.isLevelGplus is false, it first moves the tutorial step on and
 * brings Game to the front with Source set to Tutorial.
 */
package com.obmelix.pictoword.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.obmelix.pictoword.R;
import com.obmelix.pictoword.board.Prefs;
import com.obmelix.pictoword.model.GameConstants;

public class InfoTutorial extends Activity implements View.OnClickListener {

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			// Loads and initializes AsyncTask on the UI thread, and ignores any failure.
			Class.forName("android.os.AsyncTask");
		} catch (Throwable ignore) {
			// ignored
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_tutorial);
		findViewById(R.id.okButton).setOnClickListener(this);

		((TextView) findViewById(R.id.desc2)).setText(Html.fromHtml(getResources().getString(R.string.desc_2)));
		((TextView) findViewById(R.id.desc1)).setText(Html.fromHtml(getResources().getString(R.string.desc_1)));

		// Small and normal screens get 14 sp text in every heading and description; larger screens
		// keep the sizes from the layout.
		switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			((TextView) findViewById(R.id.headerInfo)).setTextSize(14);
			((TextView) findViewById(R.id.title1)).setTextSize(14);
			((TextView) findViewById(R.id.desc1)).setTextSize(14);
			((TextView) findViewById(R.id.title2)).setTextSize(14);
			((TextView) findViewById(R.id.desc2)).setTextSize(14);
			((TextView) findViewById(R.id.footerInfo)).setTextSize(14);
			break;
		default:
			break;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	@Override
	public void onClick(View v) {
		if (v == findViewById(R.id.okButton)) {
			if (Prefs.getTutorialStep() == 0  && !Prefs.isLevelGplus()) 
			{
			// In debug mode the step becomes 1, otherwise it becomes -1.
			if (GameConstants.debugMode) {
				Prefs.setTutorialStep(1);
			} else {
				Prefs.setTutorialStep(-1);
			}
			Intent i = new Intent(getApplicationContext(), Game.class);
				i.putExtra("Source", "Tutorial");
				// REORDER_TO_FRONT reuses a running Game instead of stacking a new one.
				i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(i);
			}
			// The activity closes whether or not Game was started.
			finish();

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed()
	{
		// Back repeats the OK button's handling exactly.
		if (Prefs.getTutorialStep() == 0  && !Prefs.isLevelGplus()) 
		{
			if (GameConstants.debugMode) {
				Prefs.setTutorialStep(1);
			} else {
				Prefs.setTutorialStep(-1);
			}
			Intent i = new Intent(getApplicationContext(), Game.class);
			i.putExtra("Source", "Tutorial");
			i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(i);
		}
		
			
		
		finish();
	}
	
	
}
