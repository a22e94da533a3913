package unnamed;

import android.app.ActionBar;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

/**
 * The no-argument Handler constructor binds to the creating thread's Looper. Every case touches
 * views, so this must be built on the UI thread.
 */
public class MainMessageHandler extends Handler {
    final MainActivity activity;

    public MainMessageHandler(MainActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(final Message msg){

        ActionBar ab = activity.getActionBar();

        // what: 1 is a state change with the state in arg1, 4 carries the device name, 5 shows a
        // toast and 6 only refreshes the subtitle.
        switch (msg.what) {
            case 1: // Connection state changed
                switch (msg.arg1) {
                    case 3:
                        // The device address was stored from message 4's "device_name".
                        MainActivity.setStatusMessage(activity,MainActivity.getDeviceAddress(activity)); // set activity status to the connected device
                        // activity.bradeLio indexes bradeLioMakers, so it must be a valid
                        // index for every subtitle set here.
                        ab.setSubtitle(activity.bradeLioMakers[activity.bradeLio]+"-"+MainActivity.getStatusMessage(activity)); // set actionbar subtitle to that status

                        break;
                    case 2: // When in this state

                        MainActivity.setStatusMessage(activity,activity.getResources().getString(R.string.title_connecting)); // set activity status to "Connecting..."
                        ab.setSubtitle(activity.bradeLioMakers[activity.bradeLio]+"-"+MainActivity.getStatusMessage(activity)); // set actionbar subtitle to that status

                        break;
                    case 0:
                    case 1:
                        MainActivity.setStatusMessage(activity,activity.getResources().getString(R.string.title_not_connected)); // Set the status message to "Not Connected..."
                        ab.setSubtitle(activity.bradeLioMakers[activity.bradeLio]+"-"+MainActivity.getStatusMessage(activity)); // Set the toolbar subtitle to that message
                        if((activity.usbService!=null) && (activity.usbService.getState() == 4)){
                            activity.usbService.setState(4);
                        }


                        break;
                    case 4: // USB serial adapter connected
                        MainActivity.setStatusMessage(activity,activity.getResources().getString(R.string.usbserialadap) + " " +MainActivity.getConnectedAdapter(activity).getName()); // "Connected To..."

                        ab.setSubtitle(activity.bradeLioMakers[activity.bradeLio]+"-"+MainActivity.getStatusMessage(activity)); // set actionbar subtitle to that status

                        break;
                }
                break;

            case 4: // Name of the connected device is stored in the device name string
                MainActivity.setDeviceAddress(activity,msg.getData().getString("device_name")); // Get the connected device name

                // Tell the user which device is connected
                Toast.makeText(activity.getApplicationContext(),activity.getResources().getString(R.string.usbconnectedto) + MainActivity.getDeviceAddress(activity),
                        Toast.LENGTH_SHORT).show();
                break;

            case 5:
                // Show the text sent with the message
                Toast.makeText(activity.getApplicationContext(), msg.getData().getString("toast"),    Toast.LENGTH_SHORT).show();
                break;

            // Last case, so it leaves the switch without a break.
            case 6:
                ab.setSubtitle(activity.bradeLioMakers[activity.bradeLio]+"-"+MainActivity.getStatusMessage(activity)); // set actionbar subtitle to that status

        }
        // Change TestMeasure fragment
        TestMeasureFragment f = (TestMeasureFragment)activity.getFragmentManager().findFragmentByTag("FRAG_TESTMEASURE");

        // Runs after every message, including unknown what codes.
        if(f!=null && f.isVisible()){
            f.updateButtonStates();
        }
    }
}
