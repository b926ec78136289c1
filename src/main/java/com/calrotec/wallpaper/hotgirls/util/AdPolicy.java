/*
 * Banners are allowed exactly when NetworkChecker reports a connected network.
 */
package com.calrotec.wallpaper.hotgirls.util;

import android.content.Context;

public class AdPolicy {

	public static boolean canShowBanner(Context context) {
		return NetworkChecker.isNetworkAvailable(context);
	}
}
