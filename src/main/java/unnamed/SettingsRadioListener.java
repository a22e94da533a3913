/*
 * Stores the instrument type chosen in a radio group as the bradelio preference, using the
 * TOTAL_STATION constants from MainActivity.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;
import com.bradelio.cadastral.demo.SettingsActivity;

public class SettingsRadioListener implements RadioGroup.OnCheckedChangeListener {
	
	final SettingsActivity activity;
	
	public SettingsRadioListener(SettingsActivity act){ activity=act; }

	@Override
	public void onCheckedChanged(RadioGroup g, int id) {
			
		// Every choice writes the same "bradelio" key. commit writes synchronously, and an
		// unlisted id writes nothing.
		SharedPreferences.Editor editor=SettingsActivity.getPrefs(activity).edit();
		
		// A cleared group reports id -1, which matches no case.
		switch(id){
		
		case R.id.chkTopcon:
			editor.putInt("bradelio", MainActivity.TOTAL_STATION_TOPCON);
			editor.commit();
			break;
		case R.id.chkNikon:
			// TOTAL_STATION_NIKON is the one constant BluetoothIoThread.frame tests, choosing its
			// sum-mod-64 checksum; every other type gets the XOR checksum.
			editor.putInt("bradelio", MainActivity.TOTAL_STATION_NIKON);
			editor.commit();
			break;
		case R.id.chkLeica:
			editor.putInt("bradelio", MainActivity.TOTAL_STATION_LEICA);
			editor.commit();
			break;
		case R.id.chkSokkia:
			editor.putInt("bradelio", MainActivity.TOTAL_STATION_SOKKIA);
			editor.commit();
			break;
		case R.id.chkPentax:
			editor.putInt("bradelio", MainActivity.TOTAL_STATION_PENTAX);
			editor.commit();
			break;
		};		
	}
}
