/*
 * Animates the coin label over ten steps of 40 ms, about 400 ms in all. Each text change is posted
 * to the UI thread, because the loop sleeps on its own thread.
 */
package com.obmelix.pictoword.view;

import android.widget.TextView;

import com.obmelix.pictoword.R;

/**
 * Counts the coin display from coinsBefore to coinsAfter in steps on the UI thread, ending on
 * coinsAfter. Runs on its own thread; both values are taken when it is made.
 */
final class CoinUpdateRunnable implements Runnable {

	private static final int STEPS = 10;
	private static final long STEP_MILLIS = 40;

	final Game game;
	private final TextView coins;
	private final int before;
	private final int after;

	CoinUpdateRunnable(Game game) {
		this.game = game;
		this.coins = game.findViewById(R.id.textMonedas);
		this.before = game.coinsBefore;
		this.after = game.coinsAfter;
	}

	@Override
	public void run() {
		for (int step = 1; step <= STEPS; step++) {
			try {
				Thread.sleep(STEP_MILLIS);
			} catch (InterruptedException e) {
				// An interrupt jumps to the last step, so the label still ends on after.
				step = STEPS;
			}
			// Integer division truncates: from 100 to 105, step 1 shows 100 + 5*1/10 = 100, step 2
			// shows 101 and step 10 shows 105, so the last value shown is always after.
			final String shown = String.valueOf(before + (after - before) * step / STEPS);
			game.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					coins.setText(shown);
				}
			});
		}
	}
}
