/*
 * Fills each grid cell with a bare ImageView whose picture the image loader fetches from the
 * item's uri.
 */
package com.calrotec.wallpaper.hotgirls.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.calrotec.wallpaper.hotgirls.util.WallpaperItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class WallpaperGridAdapter extends ArrayAdapter<WallpaperItem> {

	public WallpaperGridAdapter(Context context, ArrayList<WallpaperItem> wallpapers) {
		// Resource 0 is never inflated, because getView below builds its views itself.
		super(context, 0, wallpapers);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is, and the loader is asked for the new position's uri.
		ImageView imageView = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
		ImageLoader.getInstance().displayImage(getItem(position).getUri(), imageView);
		return imageView;
	}
}
