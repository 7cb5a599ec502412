package ir.jalneto.amoozesh3;

/**
 * One row of the reader's drawer: an icon and a label.
 */
public class ObjectDrawerItem {
	/**
	 * A drawable resource id, handed to ImageView.setImageResource.
	 */
	public int icon;
	public String name;

	public ObjectDrawerItem(int icon, String name) {
		this.icon = icon;
		this.name = name;
	}
}
