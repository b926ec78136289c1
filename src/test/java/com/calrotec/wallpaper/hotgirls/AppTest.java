/*
 * Drives MainActivity and DetailWallpaperActivity under Robolectric against the real wallpapers
 * database. It checks drawer entries, paging, favorites, the review link, the cache menu, the back
 * dialog and the interstitial counter. Each test seeds rows with fill before start, because start
 * builds a fresh activity that reads the database at once. settle runs the paused async-task
 * executor between main-looper idles so loaded lists reach the grid, and tearDown destroys the
 * ImageLoader so the next activity configures it again.
 */
package com.calrotec.wallpaper.hotgirls;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.sqlite.SQLiteDatabase;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.*;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.*;
import android.widget.*;

import com.calrotec.wallpaper.hotgirls.util.*;
import com.google.android.gms.ads.*;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sexygirls.beautifulgirls.wallpaper.R;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * This is the store link that the review entry and the rate button are expected to start.
	 */
	private static final String MARKET = "market://details?id=com.sexygirls.beautifulgirls.wallpaper";
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Background tasks wait here until runAll, so a test can observe the screen before loading
	 * finishes.
	 */
	private final PausedExecutorService background = new PausedExecutorService();
	private MainActivity activity;

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	@After
	public void tearDown() {
		// Destroying the loader makes isInited false again, so AppInitializer sets it up afresh in
		// the next test.
		ImageLoader.getInstance().destroy();
	}

	/** Puts count wallpapers in the database, the first of them favorites. */
	private void fill(int count, int favorites) {
		// Opening the database seeds rows from the assets, so they are deleted first to control
		// the count. Ids keep growing across fills, which is why tests read them with id() instead
		// of using constants. For example, fill(45, 2) gives 45 rows, of which the first two are
		// favorites.
		SQLiteDatabase db = new WallpaperRepository(app).getWritableDatabase();
		db.delete("wallpapers", null, null);
		for (int i = 0; i < count; i++)
			db.execSQL("INSERT INTO wallpapers (uri, favorite) VALUES ('assets://wallpapers/red.png', ?)",
					new Object[] { i < favorites ? 1 : 0 });
	}

	private void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
	}

	private void settle() {
		// The first idle posts the pending tasks, runAll executes them, and the second idle
		// delivers their results to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void home() {
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		// Advancing the clock lets the drawer animation run. computeScroll then applies the final
		// position, so isDrawerOpen reflects it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		drawer().computeScroll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private DrawerLayout drawer() {
		return (DrawerLayout) activity.findViewById(R.id.drawer_layout);
	}

	private boolean drawerOpen() {
		return drawer().isDrawerOpen(activity.findViewById(R.id.list_slidermenu));
	}

	/** Picks a drawer entry from the opened drawer. */
	private void select(int position) {
		home();
		((ListView) activity.findViewById(R.id.list_slidermenu)).performItemClick(null, position, position);
		settle();
	}

	private GridView grid() {
		return (GridView) activity.findViewById(R.id.the_grid);
	}

	private int id(int position) {
		return ((WallpaperItem) grid().getItemAtPosition(position)).getId();
	}

	private boolean visible(int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** The drawer's entries as shown. */
	static String entries(MainActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.list_slidermenu);
		StringBuilder entries = new StringBuilder();
		// Each row is rebuilt through getView with no convertView, so the text matches
		// DrawerAdapter's formatting, such as "Favorites (2)".
		for (int i = 0; i < list.getCount(); i++)
			entries.append(i > 0 ? ", " : "").append(((TextView) list.getAdapter().getView(i, null, list)).getText());
		return entries.toString();
	}

	@Test
	public void startListsWholePagesAndShowsPageOne() {
		// 45 rows make pages of 20, 20 and 5, so three page entries. Later, 40 rows fill exactly
		// two pages, with no empty third page.
		fill(45, 2);
		start();
		assertEquals("Review, Favorites (2), Page 1, Page 2, Page 3", entries(activity));
		assertEquals("Page 1", activity.getActionBar().getTitle());
		assertEquals(20, grid().getCount());
		fill(40, 0);
		start();
		assertEquals("Review, Favorites (0), Page 1, Page 2", entries(activity));
	}

	@Test
	public void pageShowsItsWallpapersOrEmptyText() {
		fill(45, 0);
		// The activity is built without settle, so the held background load keeps the progress bar
		// visible.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(visible(R.id.list_grid_progressBar1));
		settle();
		assertFalse(visible(R.id.list_grid_progressBar1));
		int first = id(0);
		// Position 4 is Page 3, after Review, Favorites, Page 1 and Page 2. Ids within one fill
		// are consecutive, so that page starts at first + 40 and holds five rows.
		select(4);
		assertEquals(5, grid().getCount());
		assertEquals(first + 40, id(0));
		assertFalse(visible(R.id.list_grid_text_state));
		// With no rows at all, the empty-state text is expected to show.
		fill(0, 0);
		start();
		assertTrue(visible(R.id.list_grid_text_state));
	}

	@Test
	public void favoritesShowOnlyFavorites() {
		fill(45, 3);
		start();
		select(1);
		assertEquals(3, grid().getCount());
	}

	@Test
	public void detailTogglesFavoriteAndSetsWallpaper() {
		fill(3, 0);
		start();
		// This clicks grid position 1. The started intent must carry that row's id.
		grid().performItemClick(null, 1, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailWallpaperActivity.class.getName(), intent.getComponent().getClassName());
		int id = intent.getIntExtra(IntentKeys.WALLPAPER_ID, -1);
		assertEquals(id(1), id);
		DetailWallpaperActivity detail = Robolectric.buildActivity(DetailWallpaperActivity.class, intent).setup().get();
		// performClick checks the toggle, and its onClick handler stores favorite 1 for that row.
		detail.findViewById(R.id.detail_favorite).performClick();
		// A new MainActivity re-reads the counts. Three rows make only one page.
		start();
		assertEquals("Review, Favorites (1), Page 1", entries(activity));
		select(1);
		assertEquals(id, id(0));
		detail.findViewById(R.id.detail_set_wallpaper).performClick();
		// Robolectric's WallpaperManager shadow records the bitmap that was set.
		assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
	}

	@Test
	public void reviewOpensMarketOrWebStore() {
		start();
		select(0);
		assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
		String web = "http://play.google.com/store/apps/details?id=com.sexygirls.beautifulgirls.wallpaper";
		// From here on, starting an intent that nothing resolves throws. Only the web URL is
		// registered, so the market launch fails, and the activity is expected to fall back to the
		// web link.
		shadowOf(app).checkActivities(true);
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)),
				new ResolveInfo());
		select(0);
		assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void menuClearsCachesAndHidesWhileDrawerOpen() throws Exception {
		start();
		ImageLoader loader = ImageLoader.getInstance();
		Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		// Each cache is given an entry so that clearing it can be observed.
		loader.getMemoryCache().put("key", bitmap);
		loader.getDiskCache().save("key", bitmap);
		shadowOf(activity).clickMenuItem(R.id.item_clear_memory_cache);
		assertTrue(loader.getMemoryCache().keys().isEmpty());
		shadowOf(activity).clickMenuItem(R.id.item_clear_disc_cache);
		assertNull(loader.getDiskCache().get("key"));
		// A fresh menu is inflated before the drawer opens. Preparing it while the drawer is open
		// is expected to hide both cache items.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		home();
		activity.onPrepareOptionsMenu(menu);
		assertFalse(menu.findItem(R.id.item_clear_memory_cache).isVisible());
		assertFalse(menu.findItem(R.id.item_clear_disc_cache).isVisible());
	}

	@Test
	public void homeOpensAndClosesDrawerShowingCurrentTitle() {
		start();
		home();
		assertTrue(drawerOpen());
		// While the drawer is open, the bar keeps showing Page 1. The new title is expected to
		// appear only after the drawer closes.
		activity.setTitle("Favorites");
		assertEquals("Page 1", activity.getActionBar().getTitle());
		home();
		assertFalse(drawerOpen());
		assertEquals("Favorites", activity.getActionBar().getTitle());
	}

	@Test
	public void backAsksThenOkFinishesAndRateOpensStore() {
		// Each round starts a new activity, and either button is expected to finish it. After the
		// loop, the last started intent comes from the negative round, so that button is the one
		// expected to open the store.
		for (int button : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
			start();
			activity.onBackPressed();
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			settle();
			assertTrue(activity.isFinishing());
		}
		assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	/** Taps a cell with the ad counter at counter, and gives the counter then stored. */
	private int tap(int counter) {
		// The ad tap counter lives in the default preferences under index_admob.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		prefs.edit().putInt("index_admob", counter).commit();
		grid().performItemClick(null, 0, 0);
		return prefs.getInt("index_admob", -1);
	}

	@Test
	public void interstitialShowsOnEighthTapWhenOnlineAndLoaded() {
		fill(3, 0);
		start();
		assertTrue(((ViewGroup) activity.findViewById(R.id.list_grid_ll_ad)).getChildAt(0) instanceof AdView);
		// A tap moves the counter from 1 to 2. At 7 the eighth tap shows the loaded stub
		// interstitial and resets the counter to 0.
		assertEquals(2, tap(1));
		assertEquals(0, tap(7));
		// This InterstitialAd was never loaded, so the next tap cannot show it, and the counter is
		// expected to stay at 7.
		ReflectionHelpers.setField(activity.getFragmentManager().findFragmentById(R.id.frame_container),
				"interstitialAd", new InterstitialAd(activity));
		assertEquals(7, tap(7));
		// With no active network, NetworkChecker reports offline. The restarted activity then adds
		// no banner, and taps leave the counter untouched.
		shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		start();
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.list_grid_ll_ad)).getChildCount());
		assertEquals(7, tap(7));
	}
}
