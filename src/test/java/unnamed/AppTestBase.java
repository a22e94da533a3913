package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.bradelio.cadastral.demo.MainActivity;

import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** Starts the app as its host would, with the total-station stand-in paired over Bluetooth. */
public class AppTestBase {
	public static final String STATION_ADDRESS = "00:11:22:33:44:55";
	public static final String STATION_NAME = "Total station";

	/** Bluetooth on, the stand-in paired, permissions granted, as on a set-up device. */
	public static void offerStandIn(TotalStationStandIn instrument) {
		StandInSocket.instrument = instrument;
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice device = adapter.getRemoteDevice(STATION_ADDRESS);
		ShadowBluetoothDevice shadow = shadowOf(device);
		shadow.setName(STATION_NAME);
		shadow.setBondState(BluetoothDevice.BOND_BONDED);
		shadowOf(adapter).setBondedDevices(Collections.singleton(device));
	}

	public static ActivityController<MainActivity> start() {
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Runs what the main thread has queued, waiting up to a few seconds for other threads. */
	public static void settle(java.util.function.BooleanSupplier done) {
		long end = System.currentTimeMillis() + 5000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (!done.getAsBoolean() && System.currentTimeMillis() < end && sleep());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean sleep() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			return false;
		}
		return true;
	}
}
