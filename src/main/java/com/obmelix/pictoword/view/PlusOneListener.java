/*
 * Starts whatever intent the +1 button hands over for a result, always with request code 0. The
 * result therefore comes back to Game's onActivityResult with that code.
 */
package com.obmelix.pictoword.view;

import android.content.Intent;

import com.google.android.gms.plus.PlusOneButton;

/**
 * Starts the +1 intent that the button hands over, with the request code given to initialize.
 */
final class PlusOneListener implements PlusOneButton.OnPlusOneClickListener {

	final Game game;

	PlusOneListener(Game game) {
		this.game = game;
	}

	@Override
	public void onPlusOneClick(Intent intent) {
		game.startActivityForResult(intent, 0);
	}
}
