/*
 * Builds each row of the reader's drawer by inflating the layout given to the constructor and
 * filling its icon and label from the ObjectDrawerItem at that position, set in Main's shared
 * font.
 */
package ir.jalneto.amoozesh3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the reader's drawer, each inflated from the given layout with its item's icon and label.
 */
public class DrawerItemCustomAdapter extends ArrayAdapter<ObjectDrawerItem> {
	/**
	 * getView inflates this layout itself, so the layout must hold drawer_item_icon and
	 * drawer_item_name views.
	 */
	private final int layoutResourceId;

	public DrawerItemCustomAdapter(Context context, int layoutResourceId, ObjectDrawerItem[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row. The parent supplies layout params, but the row is not
		// attached, because the list attaches it.
		View row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		ImageView icon = (ImageView) row.findViewById(R.id.drawer_item_icon);
		TextView name = (TextView) row.findViewById(R.id.drawer_item_name);
		icon.setImageResource(getItem(position).icon);
		name.setText(getItem(position).name);
		name.setTypeface(Main.font);
		return row;
	}
}
