/*
 * Sends the choice made in a dialog to one of two ConnectionHelper connect calls.
 */
package unnamed;

import android.content.DialogInterface;

import com.bradelio.cadastral.demo.MainActivity;

public class ConnectChoiceListener implements DialogInterface.OnClickListener {	
	final MainActivity activity;
	
	public ConnectChoiceListener(MainActivity act){ activity=act; }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == 0) {
            // This cast throws ClassCastException unless the activity implements DeviceCallback;
            // any index other than 0 goes to connectDirect.
            ConnectionHelper.connectWithCallback((DeviceCallback) activity);
        } else {
            ConnectionHelper.connectDirect(activity);
        }
        
    }
}
