package com.calrotec.wallpaper.hotgirls;

import android.app.Application;
import android.content.Context;

import com.a.a.a.a.b.c;
import com.a.a.b.a.g;
import com.a.a.b.d_2;
import com.a.a.b.e_2;

/**
 * Extend the android standard application class
 */
public class MyApplication extends Application {

	private static MyApplication instance;

	/**
	 * Set in the constructor, so instance is assigned before onCreate runs.
	 */
	public MyApplication() {
		instance = this;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader(getApplicationContext());
	}

	public static void initImageLoader(Context context) {

		// Thread.NORM_PRIORITY - 2 is 3; 73400320 is 70 * 1024 * 1024.
		e_2 config = new e_2.a(context).a(Thread.NORM_PRIORITY - 2).a()
				.a(new c()).b(73400320).a(g.LIFO)
				.b().c();
		d_2.a().a(config);
	}
}
