// Stand-in for the ad service's ad request: it serves no ads.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/** Adds a test device. */
		public Builder b(String deviceId) {
			return this;
		}

		public AdRequest a() {
			return new AdRequest();
		}
	}
}
