// Stand-in for the ad service's banner sizes: it serves no ads.
package com.google.android.gms.ads;

public class AdSize {

	/** The smart banner. */
	public static final AdSize g = new AdSize();
}
