/*
 * Saves each serial port setting picked in a spinner to the settings activity's shared
 * preferences, as the chosen position rather than the text shown. The spinner is recognised by
 * comparing view ids, so each of the four spinners needs a distinct id.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.bradelio.cadastral.demo.SettingsActivity;

public class SerialSettingsListener implements AdapterView.OnItemSelectedListener {
	final SettingsActivity activity;

	public SerialSettingsListener(SettingsActivity act){ activity=act; }

	@Override
	public void onItemSelected(AdapterView parent, View itemSelected, int selectedItemPosition, long selectedId) { 

		// A parent whose id matches none of the four spinners saves nothing.
		if(parent.getId()==SettingsActivity.getBaudSpinner(activity).getId()){
			SharedPreferences.Editor editor=SettingsActivity.getPrefs(activity).edit();
			// For example, picking the third baud entry stores 2, so reordering the spinner's
			// entries changes what saved values mean.
			editor.putInt("baudrate", selectedItemPosition);
			editor.commit();
		}else if(parent.getId()==SettingsActivity.getDataBitsSpinner(activity).getId()){
			SharedPreferences.Editor editor=SettingsActivity.getPrefs(activity).edit();
			editor.putInt("databits", selectedItemPosition);
			editor.commit();
		}else if(parent.getId()==SettingsActivity.getParitySpinner(activity).getId()){
			SharedPreferences.Editor editor=SettingsActivity.getPrefs(activity).edit();
			editor.putInt("parityoptions", selectedItemPosition);
			editor.commit();
		}else if(parent.getId()==SettingsActivity.getStopBitsSpinner(activity).getId()){
			SharedPreferences.Editor editor=SettingsActivity.getPrefs(activity).edit();
			editor.putInt("stopbits", selectedItemPosition);
			editor.commit();
		}
	}

	@Override
	public void onNothingSelected(AdapterView mParentView) { }

}
