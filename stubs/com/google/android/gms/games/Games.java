// Stand-in for Google Play Games services (not served here): achievement unlocks and leaderboard
// scores are written to the Android log.
package com.google.android.gms.games;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

	private static final String TAG = "Games";

	private Games() {
	}

	public static final class Achievements {

		private Achievements() {
		}

		/**
		 * The client is ignored in this stub and nothing is sent to Play Games services, unlike
		 * the real unlock.
		 */
		public static void unlock(GoogleApiClient client, String achievementId) {
			Log.i(TAG, "achievement unlocked: " + achievementId);
		}
	}

	public static final class Leaderboards {

		private Leaderboards() {
		}

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Log.i(TAG, "score submitted: " + leaderboardId + " " + score);
		}
	}
}
