// Stand-in for the ad service's banner view: it fetches and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Loads nothing, unlike the real view.
	 */
	public void loadAd(AdRequest request) {
	}
}
