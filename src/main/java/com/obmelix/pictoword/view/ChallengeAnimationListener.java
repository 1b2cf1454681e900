/*
 * Uses the one-id constructor, so only the youwin panel is made visible when the slide-in starts.
 */
package com.obmelix.pictoword.view;

/**
 * Slide-in of the win panel that announces the challenge; finishLevel has shown its buttons.
 */
final class ChallengeAnimationListener extends WinAnimationListener {

	ChallengeAnimationListener(Game game) {
		super(game);
	}
}
