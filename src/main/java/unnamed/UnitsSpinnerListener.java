/*
 * Saves the angle or distance unit picked in a spinner as its list position, under angleunits or
 * distanceunits in the units screen's preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.bradelio.cadastral.demo.SettingsUnitsActivity;

public class UnitsSpinnerListener implements AdapterView.OnItemSelectedListener {
	final SettingsUnitsActivity activity;

	public UnitsSpinnerListener(SettingsUnitsActivity act){ activity=act; }

	@Override
	public void onItemSelected(AdapterView parent, View itemSelected, int selectedItemPosition, long selectedId) { 

		// The spinner is told apart by view id, and one matching neither saves nothing. Position 0
		// is stored as the number 0, not as a unit name.
		if(parent.getId()==SettingsUnitsActivity.getAngleSpinner(activity).getId()){
			SharedPreferences.Editor editor=SettingsUnitsActivity.getPrefs(activity).edit();
			editor.putInt("angleunits", selectedItemPosition);
			editor.commit();
		}else if(parent.getId()==SettingsUnitsActivity.getDistanceSpinner(activity).getId()){
			SharedPreferences.Editor editor=SettingsUnitsActivity.getPrefs(activity).edit();
			editor.putInt("distanceunits", selectedItemPosition);
			editor.commit();
		}
	}

	@Override
	public void onNothingSelected(AdapterView mParentView) { }
}
