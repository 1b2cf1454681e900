/*
 * Builds a Facebook share dialog for the G+ store link, presents it, and hands the pending call to
 * the game's uiHelper so that the dialog's result can be matched later. The event is logged as
 * soon as the dialog is presented, whatever the user then does.
 */
package com.obmelix.pictoword.view;

import android.view.View;

import com.facebook.widget.FacebookDialog;
import com.obmelix.pictoword.R;
import com.obmelix.pictoword.board.Analytics;

/**
 * Shares the store link in Facebook's share dialog; the game's uiHelper tracks the dialog.
 */
final class ShareFacebookListener implements View.OnClickListener {

	final Game game;

	ShareFacebookListener(Game game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		FacebookDialog dialog = new FacebookDialog.ShareDialogBuilder(game).setLink(game.getString(R.string.playstore_url_gplus)).build();
		game.uiHelper.trackPendingDialogCall(dialog.present());
		Analytics.sendEvent("Share Facebook");
	}
}
