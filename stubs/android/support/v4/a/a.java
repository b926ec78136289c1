// Stand-in for the support library's drawer toggle: the home item opens and closes the drawer.
package android.support.v4.a;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class a {

	private final Activity activity;
	private final DrawerLayout drawerLayout;
	private final int drawerImageRes;

	public a(Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openRes, int closeRes) {
		this.activity = activity;
		this.drawerLayout = drawerLayout;
		this.drawerImageRes = drawerImageRes;
	}

	/** The drawer has opened. */
	public void a(View drawerView) {
	}

	/** The drawer has closed. */
	public void b(View drawerView) {
	}

	/** Opens or closes the drawer for the home item; false for any other item. */
	public boolean a(MenuItem item) {
		if (item.getItemId() != android.R.id.home)
			return false;
		View drawer = drawerLayout.k();
		if (drawerLayout.j(drawer))
			drawerLayout.i(drawer);
		else
			drawerLayout.h(drawer);
		return true;
	}

	public void a() {
		activity.getActionBar().setHomeAsUpIndicator(drawerImageRes);
	}

	public void a(Configuration newConfig) {
		a();
	}
}
