package com.obmelix.pictoword.view;

import android.view.View;
import android.view.animation.Animation;

import com.obmelix.pictoword.R;

/**
 * Shows the win panel, hidden while the puzzle is played, as its slide-in starts.
 */
class WinAnimationListener implements Animation.AnimationListener {

	final Game game;

	WinAnimationListener(Game game) {
		this.game = game;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		game.findViewById(R.id.youwin).setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
