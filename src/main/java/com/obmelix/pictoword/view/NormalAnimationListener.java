/*
 * Passes four view ids to WinAnimationListener, which makes the win panel, Next and both share
 * buttons visible together when the slide-in starts.
 */
package com.obmelix.pictoword.view;

import com.obmelix.pictoword.R;

/**
 * Slide-in of the win panel of a normal level: it also shows Next and the share buttons.
 */
final class NormalAnimationListener extends WinAnimationListener {

	NormalAnimationListener(Game game) {
		super(game, R.id.youwin, R.id.next, R.id.shareGamef, R.id.shareGamew);
	}
}
