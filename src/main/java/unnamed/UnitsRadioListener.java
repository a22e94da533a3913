/*
 * Saves the survey method picked in a radio group under the surveymethod key: chk1phase stores
 * SURVEY_METHOD_ANGLE and chk2phase stores SURVEY_METHOD_DEFAULT.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;
import com.bradelio.cadastral.demo.SettingsUnitsActivity;

public class UnitsRadioListener implements RadioGroup.OnCheckedChangeListener {
	
	final SettingsUnitsActivity activity;
	
	public UnitsRadioListener(SettingsUnitsActivity act){ activity=act; }

	@Override
	public void onCheckedChanged(RadioGroup g, int id) {
			
		SharedPreferences.Editor editor=SettingsUnitsActivity.getPrefs(activity).edit();
		
		// Any other id, including the -1 sent when the check is cleared, leaves the stored method
		// unchanged; commit writes synchronously.
		switch(id){
		
		case R.id.chk1phase:
			editor.putInt("surveymethod", MainActivity.SURVEY_METHOD_ANGLE);
			editor.commit();
			break;
		case R.id.chk2phase:
			editor.putInt("surveymethod", MainActivity.SURVEY_METHOD_DEFAULT);
			editor.commit();
			break;
		};		
	}
}
