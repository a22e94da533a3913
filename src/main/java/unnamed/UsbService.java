package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * The USB serial link to the total station, through the adapter that ConnectionHelper connects.
 * State 4 means an adapter is attached.
 */
public class UsbService extends InstrumentLink {
	private UsbAdapterDevice device;

	public UsbService(Context context, Handler handler) {
		super(handler);
	}

	public void attachDevice(UsbAdapterDevice device) {
		this.device = device;
		setState(4);
	}

	/** The attached adapter's port, null when none. */
	public UsbSerialPort getAdapter() {
		return device == null ? null : device.getPort();
	}

	/** Mode 4 resets the link: replies still waiting in the port are dropped. */
	public void setMode(int mode) {
		if (mode == 4 && getAdapter() != null)
			getAdapter().purge();
	}

	@Override
	void send(byte[] data) {
		if (getAdapter() != null)
			getAdapter().write(data);
	}

	@Override
	int available() {
		return getAdapter() == null ? 0 : getAdapter().available();
	}

	@Override
	int read() {
		return getAdapter() == null ? -1 : getAdapter().read();
	}
}
