// Stand-in for Google Play services' interstitial ad request (the ads library is not served here).
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

	private PublisherAdRequest() {
	}

	/** Test devices matter only to the ad server, which the stand-in has not. */
	public static final class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
