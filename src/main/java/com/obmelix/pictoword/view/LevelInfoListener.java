/*
 * Handles a tap on the level label. It opens OkCancelDialog with the solve offer when the player
 * can afford it, or shows a short toast otherwise. No coins are taken here.
 */
package com.obmelix.pictoword.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obmelix.pictoword.R;
import com.obmelix.pictoword.board.Prefs;
import com.obmelix.pictoword.model.GameConstants;

/**
 * Offers to solve the puzzle for hintPrice coins; OkCancelDialog's OK comes back to Game with
 * source "Buy".
 */
final class LevelInfoListener implements View.OnClickListener {

	final Game game;

	LevelInfoListener(Game game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		// With hintPrice 10, a balance of 10 leaves 0 and gets the offer, while a balance of 9
		// leaves -1 and gets the toast.
		if (Prefs.getCoins() - GameConstants.hintPrice >= 0) {
			Intent offer = new Intent(game.getApplicationContext(), OkCancelDialog.class);
			offer.putExtra("source", "Buy");
			offer.putExtra("textToShare", game.getString(R.string.buy_solve, GameConstants.hintPrice));
			game.startActivity(offer);
		} else {
			Toast.makeText(game.getApplicationContext(), R.string.toastwithoutmoney, Toast.LENGTH_SHORT).show();
		}
	}
}
