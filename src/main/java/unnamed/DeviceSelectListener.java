package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bradelio.cadastral.demo.DeviceListActivity;

public class DeviceSelectListener implements AdapterView.OnItemClickListener { 
	
	final DeviceListActivity activity;
	
	public DeviceSelectListener(DeviceListActivity act) { activity=act; }

	/**
	 * Rows are "name\naddress" and a MAC address such as 00:11:22:33:44:55 is 17 characters. A row
	 * without an address, such as "none found", picks nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		// Cancel discovery
		DeviceListActivity.getBluetoothAdapter(activity).cancelDiscovery();
		
		// Get the device MAC address, which is the last 17 chars in the View
		String info = ((TextView) v).getText().toString();
		String address = info.substring(Math.max(0, info.length() - 17));
		if (!BluetoothAdapter.checkBluetoothAddress(address)) return;

		// Create the result Intent and include the MAC address
		Intent intent = new Intent();
		// The caller receives the address through the result extra.
		intent.putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, address);

		// Set result and finish this Activity
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();		
	}
}
