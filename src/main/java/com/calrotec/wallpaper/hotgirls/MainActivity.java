/*
 * Builds the main screen: a navigation drawer with a store-rating entry, a favorites entry showing
 * the favorite count, and one entry per 20-wallpaper page, where each content entry swaps a
 * WallpaperListFragment into the frame container. The counts are read from WallpaperRepository
 * once in onCreate, so the page list matches the database at launch. Selecting an entry stores the
 * title through the overridden setTitle, and the action bar shows it when the drawer closes. The
 * drawer toggle has to be resynced in onPostCreate and on configuration changes, and pressing back
 * asks for confirmation before finishing.
 */
package com.calrotec.wallpaper.hotgirls;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calrotec.wallpaper.hotgirls.util.AppInitializer;
import com.calrotec.wallpaper.hotgirls.util.DrawerItem;
import com.calrotec.wallpaper.hotgirls.util.WallpaperRepository;
import com.calrotec.wallpaper.hotgirls.adapter.DrawerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sexygirls.beautifulgirls.wallpaper.R;

import java.util.ArrayList;

public class MainActivity extends Activity {

	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;

	private CharSequence appTitle;
	private CharSequence currentTitle;

	private ArrayList<DrawerItem> drawerItems;
	private TypedArray navIcons;
	private DrawerAdapter drawerAdapter;

	private WallpaperRepository repository;
	/**
	 * favoriteCount becomes the badge text on the favorites entry; wallpaperCount sets how many
	 * page entries there are and is passed to every page fragment as size_db.
	 */
	private int favoriteCount = 0, wallpaperCount = 0;

	/**
	 * Number of page entries, the ceiling of wallpaperCount / 20.
	 */
	int pageCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		repository = new WallpaperRepository(getApplicationContext());
		favoriteCount = repository.getFavoriteCount();
		wallpaperCount = repository.getWallpaperCount();

		appTitle = currentTitle = getTitle();

		AppInitializer.init(this);
		navIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.list_slidermenu);

		drawerItems = new ArrayList<DrawerItem>();

		// Ceiling division by the page size of 20: 40 wallpapers give 2 pages, 41 give 3, and 0
		// gives no page entries.
		if (wallpaperCount % 20 == 0)
			pageCount = (wallpaperCount / 20);
		else
			pageCount = (wallpaperCount / 20) + 1;

		// Drawer positions are fixed: 0 is the rating entry, 1 is favorites, and page N sits at
		// position N + 1. selectDrawerItem depends on this layout.
		drawerItems.add(new DrawerItem(getString(R.string.menu_review),
				navIcons.getResourceId(0, -1)));
		drawerItems.add(new DrawerItem(getString(R.string.menu_favorite),
				navIcons.getResourceId(3, -1), true, String
						.valueOf(favoriteCount)));
		for (int i = 0; i < pageCount; i++) {
			drawerItems.add(new DrawerItem(getString(R.string.menu_page) + " "
					+ (i + 1), navIcons.getResourceId(4, -1)));
		}

		// Recycled only after every icon resource id has been read from it.
		navIcons.recycle();
		drawerList.setOnItemClickListener(new DrawerItemClickListener());

		drawerAdapter = new DrawerAdapter(getApplicationContext(), drawerItems);
		drawerList.setAdapter(drawerAdapter);

		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
				R.drawable.ic_drawer, R.string.app_name,
				R.string.app_name) {
			@Override
			public void onDrawerOpened(View drawerView) {
				invalidateOptionsMenu();
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				getActionBar().setTitle(currentTitle);
				invalidateOptionsMenu();
			}
		};

		drawerLayout.setDrawerListener(drawerToggle);

		// Only a fresh start opens page 1 (position 2). The title is pushed to the action bar
		// directly because setTitle only stores it.
		if (savedInstanceState == null) {
			selectDrawerItem(2);
			getActionBar().setTitle(getString(R.string.menu_page) + " 1");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The toggle consumes taps on the home icon first, so only other items reach the switch.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		switch (item.getItemId()) {
		case R.id.item_clear_memory_cache:
			ImageLoader.getInstance().clearMemoryCache();
			break;
		case R.id.item_clear_disc_cache:
			ImageLoader.getInstance().clearDiskCache();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			selectDrawerItem(position);
		}
	}

	/**
	 * Maps a drawer position to content. Position 0 opens the store listing and replaces nothing.
	 * Position 1 shows favorites (wallpaper_type 0). Any higher position shows one page of all
	 * wallpapers (wallpaper_type 1) with page = position - 1, so position 2 loads page 1. The
	 * replacement is committed, the entry checked and the drawer closed only when a fragment was
	 * built.
	 */
	private void selectDrawerItem(int position) {
		Fragment fragment = null;
		Bundle args = new Bundle();

		switch (position) {

		case 0:

			// Tries the store app's market URI first and falls back to the web listing when no
			// activity can handle it.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.sexygirls.beautifulgirls.wallpaper")));
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=com.sexygirls.beautifulgirls.wallpaper")));
			}
			break;

		case 1:

			fragment = new WallpaperListFragment();
			args.putInt("wallpaper_type", 0);
			setTitle(getString(R.string.menu_favorite));
			break;

		default:
			fragment = new WallpaperListFragment();
			args.putInt("wallpaper_type", 1);
			args.putInt("page", (position - 1));
			args.putInt("size_db", wallpaperCount);
			// Uses the same position - 1 numbering as the page argument, so position 2 is titled
			// with page 1.
			setTitle(getString(R.string.menu_page) + " " + (position - 1));
			break;
		}

		if (fragment != null) {
			fragment.setArguments(args);
			FragmentManager fragmentManager = getFragmentManager();
			fragmentManager.beginTransaction()
					.replace(R.id.frame_container, fragment).commit();

			drawerList.setItemChecked(position, true);
			drawerList.setSelection(position);
			drawerLayout.closeDrawer(drawerList);
		} else {
			Log.e("MainActivity", "Error in creating fragment");
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// After restoration, this makes the drawer indicator match whether the drawer is open.
		drawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Only records the title; it reaches the action bar through the onDrawerClosed override on the
	 * drawer toggle or an explicit setTitle on the action bar.
	 */
	@Override
	public void setTitle(CharSequence title) {
		currentTitle = title;
	}

	/**
	 * The drawer callbacks invalidate the menu, so this runs again on every open and close.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// If the nav drawer is open, hide action items related to the content
		// view
		boolean drawerOpen = drawerLayout.isDrawerOpen(drawerList);
		menu.findItem(R.id.item_clear_memory_cache).setVisible(!drawerOpen);
		menu.findItem(R.id.item_clear_disc_cache).setVisible(!drawerOpen);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
	}

	@Override
	public void onBackPressed() {
		// Back never finishes the activity directly: both dialog buttons finish it, and the rate
		// button also opens the store listing with the same market-then-web fallback as drawer
		// position 0.
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setPositiveButton(R.string.dialog_button_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						})
				.setNegativeButton(R.string.dialog_button_rate,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
								try {
									startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("market://details?id=com.sexygirls.beautifulgirls.wallpaper")));
								} catch (ActivityNotFoundException e) {
									startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id=com.sexygirls.beautifulgirls.wallpaper")));
								}
							}
						});
		builder.setMessage(R.string.exit_msg);
		builder.create().show();
	}

}
