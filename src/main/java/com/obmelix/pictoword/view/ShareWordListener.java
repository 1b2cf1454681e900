/*
 * Sends an ACTION_SEND intent of type text/plain whose text is the share_text string with the G+
 * store link filled in. The Share Text event is logged right away, without waiting for the
 * outcome.
 */
package com.obmelix.pictoword.view;

import android.content.Intent;
import android.view.View;

import com.obmelix.pictoword.R;
import com.obmelix.pictoword.board.Analytics;

/**
 * Shares a text with the store link through any app that takes plain text.
 */
final class ShareWordListener implements View.OnClickListener {

	final Game game;

	ShareWordListener(Game game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, game.getString(R.string.share_text, game.getString(R.string.playstore_url_gplus)));
		game.startActivity(share);
		Analytics.sendEvent("Share Text");
	}
}
