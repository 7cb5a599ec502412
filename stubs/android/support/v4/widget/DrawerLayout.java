/*
 * Stand-in for the Android support library's DrawerLayout, which no registry here serves:
 * a FrameLayout whose child with a layout_gravity (such as "start") is a drawer, hidden until
 * opened, that tells its listener when it opens and closes.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
	public interface DrawerListener {
		void onDrawerOpened(View drawerView);

		void onDrawerClosed(View drawerView);
	}

	private DrawerListener listener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (((LayoutParams) child.getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY)
				child.setVisibility(GONE);
		}
	}

	public void setDrawerListener(DrawerListener listener) {
		this.listener = listener;
	}

	public boolean isDrawerOpen(int gravity) {
		return findDrawer(gravity).getVisibility() == VISIBLE;
	}

	/**
	 * Shows the drawer and calls the listener at once; the library's calls it after sliding in.
	 */
	public void openDrawer(int gravity) {
		View drawer = findDrawer(gravity);
		drawer.setVisibility(VISIBLE);
		if (listener != null)
			listener.onDrawerOpened(drawer);
	}

	public void closeDrawer(int gravity) {
		View drawer = findDrawer(gravity);
		drawer.setVisibility(GONE);
		if (listener != null)
			listener.onDrawerClosed(drawer);
	}

	private View findDrawer(int gravity) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (((LayoutParams) child.getLayoutParams()).gravity == gravity)
				return child;
		}
		throw new IllegalArgumentException("No drawer with gravity " + gravity);
	}
}
