// Stand-in: the image loader's configuration and builder, handing on to Universal Image Loader's.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class e_2 {

	final ImageLoaderConfiguration configuration;

	e_2(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}

	public static class a {

		private final ImageLoaderConfiguration.Builder builder;

		public a(Context context) {
			builder = new ImageLoaderConfiguration.Builder(context);
		}

		public a a(int threadPriority) {
			builder.threadPriority(threadPriority);
			return this;
		}

		public a a() {
			builder.denyCacheImageMultipleSizesInMemory();
			return this;
		}

		public a a(com.a.a.a.a.b.c generator) {
			builder.diskCacheFileNameGenerator(generator);
			return this;
		}

		public a b(int diskCacheSize) {
			builder.diskCacheSize(diskCacheSize);
			return this;
		}

		public a a(com.a.a.b.a.g order) {
			builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
			return this;
		}

		public a b() {
			builder.writeDebugLogs();
			return this;
		}

		public e_2 c() {
			return new e_2(builder.build());
		}
	}
}
