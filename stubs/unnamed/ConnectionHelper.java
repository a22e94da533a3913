package unnamed;

import android.app.Activity;

/**
 * STAND-IN for the USB serial driver library's connection helper. The only adapter it finds is
 * one plugged in here, in process, with the total-station stand-in behind it; asked how to
 * connect, it answers through the activity's DeviceCallback as the library would.
 */
public class ConnectionHelper {
	/** Display names, each in its enum's ordinal order. */
	public static final String[] baudRateNames = {"300", "600", "1200", "2400", "4800", "9600", "19200", "38400", "57600", "115200"};
	public static final String[] dataBitsNames = {"5", "6", "7", "8"};
	public static final String[] parityNames = {"None", "Odd", "Even", "Mark", "Space"};
	public static final String[] stopBitsNames = {"1", "1.5", "2"};

	/** The instrument cabled to the adapter. */
	public static final TotalStationStandIn instrument = new TotalStationStandIn();

	/** Nothing to register: no USB permission is asked for here. */
	public static void init(Activity activity) {
	}

	public static void release(Activity activity) {
	}

	/** Finds the adapter and asks (action 4) which chip it carries. */
	public static void connectUsb(Activity activity) {
		((DeviceCallback) activity).onAdapterMessage(4, "USB serial adapter");
	}

	/** The Prolific answer. */
	public static void connectWithCallback(DeviceCallback callback) {
		callback.onAdapterConnected(new UsbAdapterDevice("PL2303", instrument));
	}

	/** The FTDI answer. */
	public static void connectDirect(Activity activity) {
		((DeviceCallback) activity).onAdapterConnected(new UsbAdapterDevice("FT232R", instrument));
	}
}
