/*
 * Starts a fresh Game activity and finishes the current one, so only one Game is left on the back
 * stack after the tap.
 */
package com.obmelix.pictoword.view;

import android.content.Intent;
import android.view.View;

/**
 * Opens the next puzzle in a new Game and closes this one.
 */
final class NextButtonListener implements View.OnClickListener {

	final Game game;

	NextButtonListener(Game game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.startActivity(new Intent(game.getApplicationContext(), Game.class));
		game.finish();
	}
}
