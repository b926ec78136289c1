package com.calrotec.wallpaper.hotgirls.util;

import android.app.Activity;

import com.a.a.b.d_2;
import com.calrotec.wallpaper.hotgirls.MyApplication;

public class AppInitializer {

	public static void init(Activity activity) {
		if (!d_2.a().d())
			MyApplication.initImageLoader(activity.getApplicationContext());
	}
}
