/*
 * Owns the single SQLite database and seeds it from the assets folder when it is first created.
 * All reads go through the private query helper, which turns rows into WallpaperItem lists. The
 * count methods feed the drawer, the page and favorite lists feed the grid, and getWallpaper and
 * setFavorite serve the detail screen.
 */
package com.calrotec.wallpaper.hotgirls.util;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The wallpapers: one table, filled on creation with a row for each image in assets/wallpapers/.
 */
public class WallpaperRepository extends SQLiteOpenHelper {

	/**
	 * Kept for onCreate, which runs lazily on the first getReadableDatabase or getWritableDatabase
	 * call, not in the constructor.
	 */
	private final Context context;

	public WallpaperRepository(Context context) {
		// This is version 1. Raising the version would call onUpgrade, which changes nothing here.
		super(context, "wallpapers.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// New rows start with favorite 0. AUTOINCREMENT ids start at 1, follow the asset listing
		// order, and are never reused after rows are deleted.
		db.execSQL("CREATE TABLE wallpapers (id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT, favorite INTEGER DEFAULT 0)");
		try {
			// If listing the assets fails, the error is caught, so the table is still created but
			// stays empty.
			for (String name : context.getAssets().list("wallpapers")) {
				db.execSQL("INSERT INTO wallpapers (uri) VALUES (?)", new Object[] { "assets://wallpapers/" + name });
			}
		} catch (IOException e) {
			Log.e("WallpaperRepository", "Error in listing wallpapers", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public int getWallpaperCount() {
		// queryNumEntries returns a long, which is narrowed to int here.
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "wallpapers");
	}

	public int getFavoriteCount() {
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "wallpapers", "favorite = 1");
	}

	public ArrayList<WallpaperItem> getFavoriteWallpapers() {
		return query("WHERE favorite = 1 ORDER BY id", 0);
	}

	/** Page p (from 1) holds the rows from (p - 1) * 20, 20 at most. */
	public ArrayList<WallpaperItem> getPageWallpapers(int page, int sizeDb) {
		// For example, page 3 gives OFFSET 40, so with 45 rows it returns ids 41 to 45 of that
		// seeding, five items. The offset is bound as text.
		return query("ORDER BY id LIMIT 20 OFFSET ?", 1, String.valueOf((page - 1) * 20));
	}

	public WallpaperItem getWallpaper(int id, int type) {
		// Ids are unique, so at most one row matches. An unknown id returns an empty list, and
		// get(0) then throws IndexOutOfBoundsException. The caller's type is passed through
		// unchanged.
		return query("WHERE id = ?", type, String.valueOf(id)).get(0);
	}

	public void setFavorite(int id, int favoriteFlag) {
		// An id that matches no row updates nothing, and no error is raised.
		getWritableDatabase().execSQL("UPDATE wallpapers SET favorite = ? WHERE id = ?", new Object[] { favoriteFlag, id });
	}

	private ArrayList<WallpaperItem> query(String clauses, int type, String... args) {
		ArrayList<WallpaperItem> items = new ArrayList<WallpaperItem>();
		// clauses is appended after the fixed SELECT, so values must come through the ?
		// placeholders in args. The column order here is what getInt(0), getString(1) and
		// getInt(2) read.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT id, uri, favorite FROM wallpapers " + clauses, args);
		while (cursor.moveToNext()) {
			// Every item in one result gets the same type, the one the caller passed in.
			items.add(new WallpaperItem(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), type));
		}
		cursor.close();
		return items;
	}
}
