/*
 * Hides the tapped tile and zeroes every entry of game.puzzleData.tapped that equals its id. The
 * array keeps its length, so a count of the entries above zero drops by one.
 */
package com.obmelix.pictoword.view;

import android.view.View;

/**
 * Uncovers a tapped cover tile and clears its id from the level's tapped list, so neither the save
 * nor the win payout counts it.
 */
final class TileClickListener implements View.OnClickListener {

	final Game game;

	TileClickListener(Game game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.INVISIBLE);
		int[] tapped = game.puzzleData.tapped;
		for (int i = 0; i < tapped.length; i++) {
			if (tapped[i] == v.getId()) {
				tapped[i] = 0;
			}
		}
	}
}
