/*
 * Receives the outcome of a Facebook share dialog and logs a Share Facebook event marked as done
 * or as an error. On an error the exception is first passed to com.a.a.h.a.
 */
package com.obmelix.pictoword.view;

import android.os.Bundle;

import com.facebook.widget.FacebookDialog;
import com.obmelix.pictoword.board.Analytics;

/**
 * Result of Facebook's share dialog.
 */
final class ActivityResultListener implements FacebookDialog.Callback {

	final Game game;

	ActivityResultListener(Game game) {
		this.game = game;
	}

	@Override
	public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
		Analytics.sendEvent("Share Facebook +Done");
	}

	@Override
	public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
		com.a.a.h.a(error);
		Analytics.sendEvent("Share Facebook -Error");
	}
}
