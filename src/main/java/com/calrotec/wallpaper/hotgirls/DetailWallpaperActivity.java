/*
 * Shows one wallpaper full-size, with a favorite toggle and a button that makes it the device
 * wallpaper. onCreate reads the id and list type from the starting intent, loads that row through
 * the repository and hands its uri to the image loader. The two click handlers reuse the
 * repository and item kept in fields, so they depend on onCreate having run first.
 */
package com.calrotec.wallpaper.hotgirls;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.calrotec.wallpaper.hotgirls.util.AppInitializer;
import com.calrotec.wallpaper.hotgirls.util.IntentKeys;
import com.calrotec.wallpaper.hotgirls.util.WallpaperItem;
import com.calrotec.wallpaper.hotgirls.util.WallpaperRepository;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sexygirls.beautifulgirls.wallpaper.R;

import java.io.IOException;

public class DetailWallpaperActivity extends Activity {

	private WallpaperRepository repository;
	private WallpaperItem wallpaper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		// Must run before the image loader is used below, since this activity may be the first one
		// to touch it.
		AppInitializer.init(this);

		repository = new WallpaperRepository(getApplicationContext());
		// If the intent has no id, 0 is read, and no AUTOINCREMENT row has that id, so
		// getWallpaper's get(0) throws. The type defaults to 1, a page.
		wallpaper = repository.getWallpaper(getIntent().getIntExtra(IntentKeys.WALLPAPER_ID, 0),
				getIntent().getIntExtra("wallpaper_type", 1));
		// The toggle's starting state comes from the intent's check_favorite extra (1 means
		// checked), not from the row's stored favorite flag.
		ImageLoader.getInstance().displayImage(wallpaper.getUri(), (ImageView) findViewById(R.id.detail_image));
		((ToggleButton) findViewById(R.id.detail_favorite)).setChecked(getIntent().getIntExtra(
				"check_favorite", 0) == 1);
	}

	/** The favorite button's onClick. */
	public void toggleFavorite(View view) {
		// By the time onClick runs, the button has already flipped, so the new state is stored at
		// once: checked writes 1, unchecked writes 0.
		repository.setFavorite(wallpaper.getId(), ((ToggleButton) view).isChecked() ? 1 : 0);
	}

	/** The set wallpaper button's onClick. */
	public void applyWallpaper(View view) {
		try {
			// loadImageSync blocks the calling thread until the bitmap is decoded. A failure from
			// setBitmap is only logged, and the user gets no feedback.
			WallpaperManager.getInstance(this).setBitmap(ImageLoader.getInstance().loadImageSync(wallpaper.getUri()));
		} catch (IOException e) {
			Log.e("DetailWallpaperActivity", "Error in setting wallpaper", e);
		}
	}
}
