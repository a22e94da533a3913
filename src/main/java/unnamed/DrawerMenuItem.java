package unnamed;

/** A drawer item: its title, its icon (a drawable id, or -1 for none) and the R.id it opens. */
public class DrawerMenuItem implements DrawerItem {
	public final String title;
	public final int icon;
	public final int menuId;

	public DrawerMenuItem(String title, int icon, int menuId) {
		this.title = title;
		this.icon = icon;
		this.menuId = menuId;
	}

	@Override
	public boolean isHeader() {
		return false;
	}
}
