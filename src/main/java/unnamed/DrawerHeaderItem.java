package unnamed;

/** A drawer header; tapping it does nothing. */
public class DrawerHeaderItem implements DrawerItem {
	public final String title;

	public DrawerHeaderItem(String title) {
		this.title = title;
	}

	@Override
	public boolean isHeader() {
		return true;
	}
}
