package unnamed;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.bradelio.cadastral.demo.MainActivity;

/**
 * Keeps the action bar title and options menu in step with the drawer.
 */
public class DrawerToggleListener extends ActionBarDrawerToggle {
	
	final MainActivity activity;
	
	public DrawerToggleListener(MainActivity act, Activity realAct,
			DrawerLayout myDrawerLayout,
			int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(realAct, myDrawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
		// Views are reached through this MainActivity, not through the Activity given to the
		// superclass.
		activity=act;
	}
    
    @Override
    public void onDrawerStateChanged(int newState) {            	
    	// STATE_SETTLING occurs each time the drawer moves to open or closed, so the drawer list
    	// is rebuilt from the current adapter then.
    	if(newState==DrawerLayout.STATE_SETTLING){//While the drawer is settling
    		
    		// Change the adapter of the listview in the drawer's content
    		MainActivity.getDrawerList(activity).setAdapter(MainActivity.getDrawerAdapter(activity));
    	}
    }
     
    /**
     * Opening and closing set the same title; only the menu rebuild differs through
     * onPrepareOptionsMenu.
     */
    @Override
    public void onDrawerClosed(View view) {
    	
    	activity.getActionBar().setTitle(MainActivity.getActivityTitle(activity)); // Set the title
    	activity.invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
    }
 
    @Override
    public void onDrawerOpened(View drawerView) {
    	
    	activity.getActionBar().setTitle(MainActivity.getActivityTitle(activity)); // Set the title
        activity.invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
    }
}
