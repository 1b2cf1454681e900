/*
 * Flips the stored sound flag, then picks the icon from the value read back, so the image always
 * matches what was committed.
 */
package com.obmelix.pictoword.view;

import android.view.View;
import android.widget.ImageView;

import com.obmelix.pictoword.R;
import com.obmelix.pictoword.board.Prefs;

/**
 * Turns the sounds on or off and shows the matching icon.
 */
final class SoundToggleListener implements View.OnClickListener {

	final Game game;

	SoundToggleListener(Game game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		Prefs.setSoundActive(!Prefs.isSoundActive());
		((ImageView) game.findViewById(R.id.sound_game)).setImageDrawable(game.getResources().getDrawable(Prefs.isSoundActive() ? R.drawable.sound_on : R.drawable.sound_off));
	}
}
