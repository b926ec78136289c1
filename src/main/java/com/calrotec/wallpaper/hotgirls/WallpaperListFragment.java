/*
 * Shows a grid of wallpapers, either the favorites or one page of all wallpapers, chosen by the
 * wallpaper_type, page and size_db arguments from the drawer activity. onCreate reads the
 * arguments. onCreateView sets up the banner and interstitial ads and starts LoadWallpapersTask,
 * which queries WallpaperRepository off the main thread and then fills the grid. Tapping a cell
 * opens DetailWallpaperActivity with those values plus the item's own fields. Each tap also
 * advances a counter kept in default shared preferences, which decides when an interstitial is
 * shown.
 */
package com.calrotec.wallpaper.hotgirls;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calrotec.wallpaper.hotgirls.util.AdPolicy;
import com.calrotec.wallpaper.hotgirls.util.IntentKeys;
import com.calrotec.wallpaper.hotgirls.util.NetworkChecker;
import com.calrotec.wallpaper.hotgirls.util.WallpaperItem;
import com.calrotec.wallpaper.hotgirls.util.WallpaperRepository;
import com.calrotec.wallpaper.hotgirls.adapter.WallpaperGridAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sexygirls.beautifulgirls.wallpaper.R;

import java.util.ArrayList;

public class WallpaperListFragment extends Fragment {

	private WallpaperRepository repository;
	private GridView gridView;
	private TextView emptyView;
	private WallpaperGridAdapter gridAdapter;
	private ProgressBar progressBar;
	private AdView adView;
	private InterstitialAd interstitialAd;
	private ArrayList<WallpaperItem> wallpapers = new ArrayList<WallpaperItem>();
	/**
	 * A wallpaperType of 0 means favorites and any other value means a page. pageNumber and sizeDb
	 * matter only for pages and are forwarded to the detail screen.
	 */
	private int wallpaperType = 0, pageNumber = 0, sizeDb = 0;
	private WallpaperItem selectedWallpaper;

	private SharedPreferences.Editor prefsEditor;
	private SharedPreferences prefs;
	/**
	 * Mirrors the persisted "index_admob" value, so the tap count carries over between fragments
	 * and launches.
	 */
	private int adCounter = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wallpaperType = getArguments().getInt("wallpaper_type", 0);
		pageNumber = getArguments().getInt("page", 0);
		sizeDb = getArguments().getInt("size_db", 0);
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		prefsEditor = prefs.edit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Created before the load task starts, because the task reads it on a background thread.
		repository = new WallpaperRepository(getActivity());
		View rootView = inflater.inflate(R.layout.list_grid, container, false);
		gridView = (GridView) rootView.findViewById(R.id.the_grid);
		progressBar = (ProgressBar) rootView
				.findViewById(R.id.list_grid_progressBar1);
		emptyView = (TextView) rootView.findViewById(R.id.list_grid_text_state);
		// The banner is added only when AdPolicy allows it; otherwise adView stays null.
		if (AdPolicy.canShowBanner(getActivity())) {

			// Create Ad View
			adView = new AdView(getActivity());
			adView.setAdSize(AdSize.SMART_BANNER);
			LinearLayout layout = (LinearLayout) rootView
					.findViewById(R.id.list_grid_ll_ad);
			layout.addView(adView);
			adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

			// Request Ad
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}

		// Create the interstitial.
		interstitialAd = new InterstitialAd(getActivity());
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		// The first request goes out before the listener is attached. After that, a closed ad or a
		// failed load immediately requests the next one.
		loadAdRequest();
		interstitialAd
				.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						loadAdRequest();
					}

					@Override
					public void onAdFailedToLoad(int i) {
						loadAdRequest();
					}
				});

		new LoadWallpapersTask().execute();

		return rootView;
	}

	// Load interstitial
	private void loadAdRequest() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();
		interstitialAd.loadAd(adRequest);
	}

	// Show screen Detail
	public void openDetail(final WallpaperItem item) {

		Intent intent = new Intent(getActivity(), DetailWallpaperActivity.class);

		// from_favorite is 1 only when the grid lists favorites.
		if (wallpaperType == 0) {
			intent.putExtra("from_favorite", 1);
		} else {
			intent.putExtra("from_favorite", 0);
		}
		intent.putExtra("check_favorite", item.getFavoriteFlag());
		intent.putExtra(IntentKeys.WALLPAPER_ID, item.getId());
		intent.putExtra("wallpaper_type", item.getType());
		intent.putExtra("page", pageNumber);
		intent.putExtra("size_db", sizeDb);
		getActivity().startActivity(intent);
		getActivity().overridePendingTransition(R.anim.abc_slide_in_top,
				R.anim.abc_slide_out_top);
	}

	private class LoadWallpapersTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Runs on the background thread through doInBackground. The list is stored in the shared
		 * wallpapers field rather than returned, so the result is null.
		 */
		protected Void loadWallpapers(Void... params) {

			if (wallpaperType == 0) {
				// switch to favorite
				wallpapers = repository.getFavoriteWallpapers();
			} else {
				// load one page of all wallpapers
				wallpapers = repository.getPageWallpapers(pageNumber, sizeDb);
			}
			return null;
		}

		/**
		 * Runs on the main thread through onPostExecute. It hides the progress bar, binds a new
		 * adapter to the loaded list, shows the empty-state text when the list is empty, and
		 * attaches the tap handler.
		 */
		protected void showWallpapers(Void result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.GONE);
			gridAdapter = new WallpaperGridAdapter(getActivity(), wallpapers);
			gridView.setAdapter(gridAdapter);

			if (wallpapers.size() <= 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}

			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// The position indexes the same list the adapter was built from.
					selectedWallpaper = wallpapers.get(position);
					openDetail(selectedWallpaper);

					// The stored count defaults to 1 and each tap adds one, so the first tap
					// stores 2. With network, a multiple of 8 and a loaded ad, the ad shows and
					// the count resets to 0, so the next ad comes 8 taps later. If no ad is
					// loaded, or there is no network, the count steps back to 7 and the next tap
					// reaches 8 again.
					adCounter = prefs.getInt("index_admob", 1);
					adCounter++;

					if (NetworkChecker.isNetworkAvailable(getActivity())) {

						if (adCounter % 8 == 0) {
							// Show Interstitial Ad if network is available
							if (interstitialAd.isLoaded()) {
								adCounter = 0;
								interstitialAd.show();
							} else {
								adCounter--;
							}
						}
					} else {
						if (adCounter % 8 == 0)
							adCounter--;
					}
					// Saved after every tap. apply writes in the background without blocking the
					// click.
					prefsEditor.putInt("index_admob", adCounter).apply();
				}
			});

		}

		@Override
		protected Void doInBackground(Void... params) {
			return loadWallpapers(params);
		}

		@Override
		protected void onPostExecute(Void result) {
			showWallpapers(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shown before the background query starts and hidden in showWallpapers.
			progressBar.setVisibility(View.VISIBLE);
		}
	}
}
