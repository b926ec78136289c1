// Stand-in for the support library's DrawerLayout: its last child is the drawer, shown while open.
package android.support.v4.widget;

import android.content.Context;
import android.support.v4.a.a;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	private a listener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		k().setVisibility(GONE);
	}

	/** The drawer. */
	public View k() {
		return getChildAt(getChildCount() - 1);
	}

	/** Opens the drawer. */
	public void h(View drawerView) {
		if (!j(drawerView)) {
			drawerView.setVisibility(VISIBLE);
			listener.a(drawerView);
		}
	}

	/** Closes the drawer. */
	public void i(View drawerView) {
		if (j(drawerView)) {
			drawerView.setVisibility(GONE);
			listener.b(drawerView);
		}
	}

	/** Whether the drawer is open. */
	public boolean j(View drawerView) {
		return drawerView.getVisibility() == VISIBLE;
	}

	public void setDrawerListener(a listener) {
		this.listener = listener;
	}
}
