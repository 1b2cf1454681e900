/*
 * Sets up the shared preferences that Prefs and SaveGame read, then routes the three buttons. Play
 * and G+ record which level set to use and replace Home with Game, while the shop opens on top of
 * Home.
 */
package com.obmelix.pictoword.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.obmelix.pictoword.R;
import com.obmelix.pictoword.board.Prefs;
import com.obmelix.pictoword.board.SaveGame;

/**
 * The launcher: plays the normal levels or the G+ levels, or opens the shop. Once the last level
 * is won it says that the game is finished instead of offering Play.
 */
public class Home extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both statics point at the same default preferences file. Each is filled only when it is
		// null, so an instance that was set earlier is kept.
		if (Prefs.preferences == null) {
			Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		}
		if (SaveGame.preferences == null) {
			SaveGame.preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		}
		setContentView(R.layout.home);
		findViewById(R.id.playButton).setOnClickListener(this);
		findViewById(R.id.gplusButton).setOnClickListener(this);
		findViewById(R.id.shopButton).setOnClickListener(this);
		if (Prefs.preferences.getBoolean("playerFinishGame", false)) {
			findViewById(R.id.playButton).setVisibility(View.GONE);
			findViewById(R.id.finishedText).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == findViewById(R.id.playButton) || v == findViewById(R.id.gplusButton)) {
			// Prefs.getCurrentLevelId reads this flag, so it must be written before Game starts.
			Prefs.setLevelGplus(v == findViewById(R.id.gplusButton));
			startActivity(new Intent(getApplicationContext(), Game.class));
			// Home finishes here, so Back from Game does not return to it.
			finish();
		}
		if (v == findViewById(R.id.shopButton)) {
			Intent shop = new Intent(getApplicationContext(), MarketPlace.class);
			// The shop grants purchases only when the source is "Purchase"; with another source
			// its buy buttons have no effect.
			shop.putExtra("source", "Purchase");
			startActivity(shop);
		}
	}
}
