package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bradelio.cadastral.demo.DeviceListActivity;
import com.bradelio.cadastral.demo.R;

/**
 * Fills the device list while discovery runs and restores the title when it ends.
 */
public class DiscoveryReceiver extends BroadcastReceiver {
	
	final DeviceListActivity activity; // DeviceListActivity instance
	
	public DiscoveryReceiver(DeviceListActivity act){
		activity=act;
	}
	
	@Override
    public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		// When discovery finds a device
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			// Get the BluetoothDevice object from the Intent
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			
			// Bonded devices are skipped. Each added row is name, newline, then MAC, which
			// DeviceSelectListener relies on when it reads the last 17 characters.
			if(device.getBondState()!=BluetoothDevice.BOND_BONDED){ //if the device is not already bonded
				
				//add the name and the MAC address of the object to the arrayAdapter
				DeviceListActivity.getDeviceListAdapter(activity).add(device.getName() + "\n" + device.getAddress());
					
			}
		// When discovery is finished, change the Activity title
		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {                
			activity.setProgressBarIndeterminateVisibility(false);
			activity.setTitle(R.string.select_device);
			
			// If discovery found nothing, the "none found" text is added as a row, so the list is
			// never empty once discovery finishes.
			if (DeviceListActivity.getDeviceListAdapter(activity).getCount() == 0) {
				String noDevices = activity.getResources().getText(R.string.none_found).toString();
				DeviceListActivity.getDeviceListAdapter(activity).add(noDevices);
	        }
		}
	}
}
