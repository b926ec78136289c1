/*
 * Holds one row of the wallpapers table, plus the type of list it was read for. Only
 * WallpaperRepository builds these, and nothing changes them afterwards.
 */
package com.calrotec.wallpaper.hotgirls.util;

public class WallpaperItem {

	private int id, favoriteFlag, type;
	private String uri;

	/**
	 * The arguments follow the table's column order (id, uri, favorite), then the type, not the
	 * field declaration order.
	 */
	public WallpaperItem(int id, String uri, int favoriteFlag, int type) {
		this.id = id;
		this.uri = uri;
		this.favoriteFlag = favoriteFlag;
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public String getUri() {
		return uri;
	}

	public int getFavoriteFlag() {
		return favoriteFlag;
	}

	/** The list it was read for: 0 favorites, 1 a page. */
	public int getType() {
		return type;
	}
}
