/*
 * Configures the process-wide ImageLoader once, when the application is created and before any
 * activity loads images, and keeps the application object in a static field.
 */
package com.calrotec.wallpaper.hotgirls;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Extend the android standard application class
 */
public class MyApplication extends Application {

	/**
	 * Set in the constructor, so it refers to this process's application object.
	 */
	private static MyApplication instance;

	public MyApplication() {
		instance = this;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader(getApplicationContext());
	}

	public static void initImageLoader(Context context) {

		// Loader threads run two steps below normal priority, and the newest request is served
		// first (LIFO). Each image is held in memory at one size only. The disk cache is capped at
		// 73400320 bytes (70 MB) and uses MD5-hashed file names.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(73400320)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
	}
}
