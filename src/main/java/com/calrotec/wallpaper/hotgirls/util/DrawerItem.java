/*
 * Holds one drawer entry: its title, its icon resource id, and a count string that DrawerAdapter
 * appends only when counterVisible is true.
 */
package com.calrotec.wallpaper.hotgirls.util;

public class DrawerItem {

	private String title, count;
	private int icon;
	private boolean counterVisible;

	public DrawerItem(String title, int icon) {
		// Entries made with this constructor never show a counter. Their count stays null, and it
		// is never read for display.
		this(title, icon, false, null);
	}

	public DrawerItem(String title, int icon, boolean counterVisible, String count) {
		this.title = title;
		this.icon = icon;
		this.counterVisible = counterVisible;
		this.count = count;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}

	public boolean isCounterVisible() {
		return counterVisible;
	}

	public String getCount() {
		return count;
	}
}
