/*
 * Draws each drawer entry as one TextView row. The base adapter inflates drawer_list_item, then
 * the title is rewritten with an optional count and the entry's icon is placed on the left.
 */
package com.calrotec.wallpaper.hotgirls.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calrotec.wallpaper.hotgirls.util.DrawerItem;
import com.sexygirls.beautifulgirls.wallpaper.R;

import java.util.ArrayList;

public class DrawerAdapter extends ArrayAdapter<DrawerItem> {

	public DrawerAdapter(Context context, ArrayList<DrawerItem> drawerItems) {
		super(context, R.layout.drawer_list_item, drawerItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This cast holds because ArrayAdapter, given no field id, requires the row layout's root
		// to be a TextView.
		TextView row = (TextView) super.getView(position, convertView, parent);
		DrawerItem item = getItem(position);
		// For example, the title Favorites with count 2 shows as "Favorites (2)". When the counter
		// is hidden, the count is ignored even if it is set.
		row.setText(item.isCounterVisible() ? item.getTitle() + " (" + item.getCount() + ")" : item.getTitle());
		row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
		return row;
	}
}
