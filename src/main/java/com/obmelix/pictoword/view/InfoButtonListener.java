/*
 * Starts InfoTutorial on top of the running game when clicked; Game is not finished, so it stays
 * underneath.
 */
package com.obmelix.pictoword.view;

import android.content.Intent;
import android.view.View;

/**
 * Opens the tutorial again.
 */
final class InfoButtonListener implements View.OnClickListener {

	final Game game;

	InfoButtonListener(Game game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.startActivity(new Intent(game.getApplicationContext(), InfoTutorial.class));
	}
}
