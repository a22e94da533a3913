/*
 * Shows the bonded Bluetooth devices as soon as it opens and adds the ones that discovery finds
 * after a Scan tap. Listeners and a receiver in another package reach its private adapter and list
 * through the static accessors. The result stays RESULT_CANCELED unless a row is picked. The
 * discovery receiver is registered in onCreate and unregistered in onDestroy, so it only hears
 * broadcasts while the activity exists.
 */
package com.bradelio.cadastral.demo;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import unnamed.DeviceSelectListener;
import unnamed.DiscoveryReceiver;
import unnamed.ScanButtonListener;

/**
 * Lists the paired devices and, after Scan, the ones discovery finds, as "name\naddress". A pick
 * returns RESULT_OK with the address in EXTRA_DEVICE_ADDRESS.
 */
public class DeviceListActivity extends Activity {
	/**
	 * The key under which the caller finds the picked address in the result Intent.
	 */
	public static final String EXTRA_DEVICE_ADDRESS = "device_address";

	private BluetoothAdapter bluetoothAdapter;
	private ArrayAdapter<String> newDevices;
	/**
	 * Built at field initialisation so the same instance exists for both registerReceiver and
	 * unregisterReceiver.
	 */
	private final BroadcastReceiver discoveryReceiver = new DiscoveryReceiver(this);

	/**
	 * These static accessors let code in another package read the private fields.
	 */
	public static ArrayAdapter<String> getDeviceListAdapter(DeviceListActivity a) { return a.newDevices; }

	public static BluetoothAdapter getBluetoothAdapter(DeviceListActivity a) { return a.bluetoothAdapter; }

	/** Starts discovery; DiscoveryReceiver fills the list of new devices. */
	public static void startScan(DeviceListActivity a) {
		a.setProgressBarIndeterminateVisibility(true);
		a.setTitle(R.string.scanning);
		// A discovery already running is cancelled first, so each tap restarts it.
		if (a.bluetoothAdapter.isDiscovering())
			a.bluetoothAdapter.cancelDiscovery();
		a.bluetoothAdapter.startDiscovery();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_list);
		// Backing out picks nothing.
		setResult(Activity.RESULT_CANCELED);

		findViewById(R.id.button_scan).setOnClickListener(new ScanButtonListener(this));

		ArrayAdapter<String> pairedDevices = new ArrayAdapter<String>(this, R.layout.device_name);
		newDevices = new ArrayAdapter<String>(this, R.layout.device_name);
		ListView pairedList = (ListView) findViewById(R.id.paired_devices);
		pairedList.setAdapter(pairedDevices);
		pairedList.setOnItemClickListener(new DeviceSelectListener(this));
		ListView newList = (ListView) findViewById(R.id.new_devices);
		newList.setAdapter(newDevices);
		newList.setOnItemClickListener(new DeviceSelectListener(this));

		// The receiver hears each found device and the end of discovery.
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(discoveryReceiver, filter);

		// Set at the end of onCreate, before any Scan tap can reach startScan or onDestroy can use
		// it.
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// Each row reads "name\naddress", for example "TS\n00:11:22:33:44:55".
		for (BluetoothDevice device : bluetoothAdapter.getBondedDevices())
			pairedDevices.add(device.getName() + "\n" + device.getAddress());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Discovery runs at the adapter level, so it is stopped before the receiver goes away.
		bluetoothAdapter.cancelDiscovery();
		unregisterReceiver(discoveryReceiver);
	}
}
