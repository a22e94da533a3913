/*
 * Opens a settings screen for the tapped row of the settings list: row 0 opens SettingsActivity,
 * row 1 SettingsUnitsActivity, and any other row does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bradelio.cadastral.demo.MainSettingActivity;
import com.bradelio.cadastral.demo.SettingsActivity;
import com.bradelio.cadastral.demo.SettingsUnitsActivity;

public class SettingsMenuListener implements AdapterView.OnItemClickListener {
	
	final MainSettingActivity activity;
	
	public SettingsMenuListener(MainSettingActivity act){ activity=act; }

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		
		if(position==0){
			// First item: start the SettingsActivity
			Intent intent = new Intent(activity,SettingsActivity.class);
			
			// If SettingsActivity is already in the task, the activities above it are closed
			// rather than another copy being stacked on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent); 
			
		}else if(position==1){
			// If it is Units options, start the SettingsUnitsActivity
			Intent intent = new Intent(activity,SettingsUnitsActivity.class);
			
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent); 
			
		}
		
		
	}
}
