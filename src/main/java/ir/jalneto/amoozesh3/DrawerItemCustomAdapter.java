package ir.jalneto.amoozesh3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the reader's drawer, each inflated from the given layout with its item's icon and label.
 */
public class DrawerItemCustomAdapter extends ArrayAdapter<ObjectDrawerItem> {
	private Context mContext;
	private int layoutResourceId;
	private ObjectDrawerItem data[];

	public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, ObjectDrawerItem[] data) {
		super(mContext, layoutResourceId, data);
		this.mContext = mContext;
		this.layoutResourceId = layoutResourceId;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = ((Activity) mContext).getLayoutInflater().inflate(layoutResourceId, parent, false);
		ImageView icon = (ImageView) row.findViewById(R.id.drawer_item_icon);
		TextView name = (TextView) row.findViewById(R.id.drawer_item_name);
		icon.setImageResource(data[position].icon);
		name.setText(data[position].name);
		name.setTypeface(Main.font);
		return row;
	}
}
