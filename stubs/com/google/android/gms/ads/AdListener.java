// Stand-in for the ad service's ad listener: it serves no ads.
package com.google.android.gms.ads;

public abstract class AdListener {

	/** Called when the ad is closed. */
	public void a() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
