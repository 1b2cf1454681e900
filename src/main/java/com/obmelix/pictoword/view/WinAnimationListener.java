/*
 * Base listener for the win slide-in. It looks up the given view ids once, at construction, and
 * sets them all VISIBLE when the animation starts; end and repeat do nothing.
 */
package com.obmelix.pictoword.view;

import android.view.View;
import android.view.animation.Animation;

import com.obmelix.pictoword.R;

/**
 * Shows the win panel, hidden while the puzzle is played, as its slide-in starts. The views are
 * taken when the listener is made, before the game may close and drop its layout.
 */
class WinAnimationListener implements Animation.AnimationListener {

	final Game game;
	private final View[] shown;

	WinAnimationListener(Game game) {
		this(game, R.id.youwin);
	}

	WinAnimationListener(Game game, int... ids) {
		this.game = game;
		this.shown = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			// Every id must exist in the layout: a missing one stores null, and onAnimationStart
			// then throws NullPointerException.
			shown[i] = game.findViewById(ids[i]);
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
		for (View view : shown) {
			view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
