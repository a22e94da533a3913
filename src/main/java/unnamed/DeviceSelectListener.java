package unnamed;

import android.app.Activity;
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
	 * shorter than 17 characters throws here.
	 */
	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		// Cancel discovery
		DeviceListActivity.getBluetoothAdapter(activity).cancelDiscovery();
		
		// Get the device MAC address, which is the last 17 chars in the View
		String info = ((TextView) v).getText().toString();
		String address = info.substring(info.length() - 17);

		// Create the result Intent and include the MAC address
		Intent intent = new Intent();
		// The caller receives the address through the result extra.
		intent.putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, address);

		// Set result and finish this Activity
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();		
	}
}
