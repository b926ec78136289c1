// Test-only stand-in: Robolectric's WallpaperManager shadow names this API 36 class; SDK 35 lacks it.
package android.app.wallpaper;

/**
 * Only the class name is needed, so it has no members at all.
 */
public final class WallpaperDescription {
}
