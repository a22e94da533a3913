package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.bradelio.cadastral.demo.MainActivity;

/**
 * Shows the title of a clicked drawer item as the status message and opens its screen.
 */
public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
	
	final MainActivity activity;
	
	public DrawerItemClickListener(MainActivity act){ activity=act; }

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Check if the item clicked is a header or not
		if(!activity.drawerItems.get(position).isHeader()){

			// Any non-header drawer item must be a DrawerMenuItem, or this cast throws. Header
			// clicks do nothing.
			DrawerMenuItem item=(DrawerMenuItem)activity.drawerItems.get(position);
			
			// Show the clicked item's title as the status message
			MainActivity.setStatusMessage(activity,item.title);

			// Open the item's screen
			MainActivity.selectDrawerItem(activity, item.menuId);
			
		}
	}
}
