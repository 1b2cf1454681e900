// Stand-in for the Facebook SDK's lifecycle helper (a sign-in and share service, not rebuilt here):
// it tracks the share dialog that is open and hands its result to the dialog callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public final class UiLifecycleHelper {

	private FacebookDialog.PendingCall pendingCall;

	/**
	 * The session callback is ignored here; the SDK's helper reports session state changes to it.
	 */
	public UiLifecycleHelper(Activity activity, Object sessionCallback) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onDestroy() {
		pendingCall = null;
	}

	public void trackPendingDialogCall(FacebookDialog.PendingCall call) {
		pendingCall = call;
	}

	/** A result for the tracked dialog goes to the callback: RESULT_OK completes, any other fails. */
	public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback callback) {
		if (pendingCall == null || pendingCall.getRequestCode() != requestCode) {
			return;
		}
		FacebookDialog.PendingCall call = pendingCall;
		pendingCall = null;
		Bundle extras = data == null || data.getExtras() == null ? new Bundle() : data.getExtras();
		if (resultCode == Activity.RESULT_OK) {
			callback.onComplete(call, extras);
		} else {
			callback.onError(call, new Exception("share dialog ended with result " + resultCode), extras);
		}
	}
}
