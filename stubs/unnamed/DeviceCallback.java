package unnamed;

/** STAND-IN for the USB serial driver library's callback, which the activity implements. */
public interface DeviceCallback {
	void onAdapterMessage(int action, String data);

	void onAdapterConnected(UsbAdapterDevice device);
}
