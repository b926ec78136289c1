/*
 * Configures the shared ImageLoader only if it is not set up yet, so any activity may call this
 * first. It passes the application context rather than the activity.
 */
package com.calrotec.wallpaper.hotgirls.util;

import android.app.Activity;

import com.calrotec.wallpaper.hotgirls.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AppInitializer {

	public static void init(Activity activity) {
		if (!ImageLoader.getInstance().isInited())
			MyApplication.initImageLoader(activity.getApplicationContext());
	}
}
