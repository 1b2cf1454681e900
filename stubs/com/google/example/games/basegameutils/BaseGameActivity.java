// Stand-in for the Play Games sample's base activity (Play services are not served here): it holds
// the games client, connects it on start as a signed-in player would and reports the sign-in, and
// disconnects on stop.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {

	private GoogleApiClient apiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		apiClient = new GoogleApiClient.Builder(this).build();
	}

	@Override
	protected void onStart() {
		super.onStart();
		apiClient.connect();
		// This stub reports success on every start with no real sign-in, so onSignInFailed is
		// never called.
		onSignInSucceeded();
	}

	@Override
	protected void onStop() {
		super.onStop();
		apiClient.disconnect();
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();
}
