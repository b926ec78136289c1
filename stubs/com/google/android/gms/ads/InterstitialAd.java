// Stand-in for the ad service's interstitial: a load makes it ready; showing uses it up and closes.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Closes at once, while a real interstitial stays shown until dismissed.
	 */
	public void show() {
		if (loaded) {
			loaded = false;
			if (listener != null)
				listener.onAdClosed();
		}
	}
}
