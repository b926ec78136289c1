/*
 * Holds the extra name that carries a wallpaper's database id to DetailWallpaperActivity. The
 * other extras are plain strings at their use.
 */
package com.calrotec.wallpaper.hotgirls.util;

public class IntentKeys {

	public static final String WALLPAPER_ID = "wallpaper_id";
}
