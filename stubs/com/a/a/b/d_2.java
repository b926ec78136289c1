// Stand-in: the image loader, handing on to Universal Image Loader's ImageLoader.
package com.a.a.b;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {

	private static final d_2 instance = new d_2();
	private final ImageLoader loader = ImageLoader.getInstance();

	public static d_2 a() {
		return instance;
	}

	public void a(e_2 config) {
		loader.init(config.configuration);
	}

	public boolean d() {
		return loader.isInited();
	}

	public void a(String uri, ImageView view) {
		loader.displayImage(uri, view);
	}

	public Bitmap a(String uri) {
		return loader.loadImageSync(uri);
	}

	public void b() {
		loader.clearMemoryCache();
	}

	public void c() {
		loader.clearDiskCache();
	}
}
