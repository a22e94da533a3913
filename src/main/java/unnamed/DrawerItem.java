package unnamed;

/** A row of the navigation drawer: a header, or an item that opens a screen. */
public interface DrawerItem {
	boolean isHeader();
}
