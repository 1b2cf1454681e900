package com.obmelix.pictoword.view;

import android.view.View;
import android.view.animation.Animation;

import com.obmelix.pictoword.R;

/**
 * Slide-in of the win panel of a normal level: it also shows Next and the share buttons.
 */
final class NormalAnimationListener extends WinAnimationListener {

	NormalAnimationListener(Game game) {
		super(game);
	}

	@Override
	public void onAnimationStart(Animation animation) {
		super.onAnimationStart(animation);
		game.findViewById(R.id.next).setVisibility(View.VISIBLE);
		game.findViewById(R.id.shareGamef).setVisibility(View.VISIBLE);
		game.findViewById(R.id.shareGamew).setVisibility(View.VISIBLE);
	}
}
