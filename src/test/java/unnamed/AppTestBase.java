package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradelio.cadastral.demo.MainActivity;
import com.bradelio.cadastral.demo.R;

import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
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

	/** Creates MainActivity, takes it to resumed and runs what it queued. */
	public static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle(() -> true);
		return activity;
	}

	/** Taps the drawer row that opens the screen with this id. */
	public static void tapDrawer(MainActivity activity, int menuId) {
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		for (int i = 0; i < activity.drawerItems.size(); i++) {
			DrawerItem item = activity.drawerItems.get(i);
			if (!item.isHeader() && ((DrawerMenuItem) item).menuId == menuId) {
				drawer.performItemClick(null, i, i);
				settle(() -> true);
				return;
			}
		}
		throw new AssertionError("no drawer row " + menuId);
	}

	public static AlertDialog latestDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Presses a button of the latest dialog. */
	public static void press(int which) {
		latestDialog().getButton(which).performClick();
		settle(() -> true);
	}

	public static String dialogMessage() {
		return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
	}

	/** The texts of the views with this id in each row of the list. */
	public static java.util.List<String> rows(ListView list, int id) {
		java.util.List<String> texts = new java.util.ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			texts.add(((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString());
		}
		return texts;
	}

	public static Fragment fragment(MainActivity activity, String tag) {
		return activity.getFragmentManager().findFragmentByTag(tag);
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
