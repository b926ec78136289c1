/*
 * Builds MainActivity and gives asynchronous loading three one-second real sleeps, each followed
 * by a main-looper idle. It then prints the title, the drawer entries and how many grid cells hold
 * a drawable. It asserts nothing and only reports what it sees.
 */
package com.calrotec.wallpaper.hotgirls;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.sexygirls.beautifulgirls.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and prints what its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 3; i++) {
			// Real time passes so that work on other threads can finish. idle then runs whatever
			// those threads posted to the main looper.
			Thread.sleep(1000);
			shadowOf(Looper.getMainLooper()).idle();
		}
		GridView grid = (GridView) activity.findViewById(R.id.the_grid);
		int loaded = 0;
		// getChildCount counts only cells that have been laid out, which can be fewer than
		// grid.getCount().
		for (int i = 0; i < grid.getChildCount(); i++)
			loaded += ((ImageView) grid.getChildAt(i)).getDrawable() == null ? 0 : 1;
		System.out.println("Title: " + activity.getActionBar().getTitle());
		System.out.println("Drawer: " + AppTest.entries(activity));
		System.out.println("Grid cells: " + grid.getCount() + ", images loaded: " + loaded);
	}
}
