package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bradelio.cadastral.demo.R;

import java.io.IOException;
import java.util.UUID;

/**
 * The Bluetooth link to the total station: an RFCOMM socket to the serial port profile, owned by
 * a BluetoothIoThread. States as MainMessageHandler reads them: 0 none, 1 listening, 2
 * connecting, 3 connected.
 */
public class BluetoothService extends InstrumentLink {
	private static final UUID SERIAL_PORT_PROFILE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private final Context context;
	private BluetoothIoThread ioThread;

	public BluetoothService(Context context, Handler handler) {
		super(handler);
		this.context = context;
	}

	/** Drops any link and waits for the user to pick a device. */
	public synchronized void start() {
		closeLink();
		setState(1);
	}

	/** Opens the socket off the UI thread; the handler hears the outcome. */
	public synchronized void connect(final BluetoothDevice device) {
		closeLink();
		setState(2);
		new Thread() {
			@Override
			public void run() {
				try {
					BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_PROFILE);
					socket.connect();
					connected(socket, device.getName());
				} catch (IOException e) {
					fail(R.string.connection_failed);
				}
			}
		}.start();
	}

	private synchronized void connected(BluetoothSocket socket, String deviceName) {
		ioThread = new BluetoothIoThread(this, socket);
		ioThread.start();
		Message msg = handler.obtainMessage(4);
		Bundle bundle = new Bundle();
		bundle.putString("device_name", deviceName);
		msg.setData(bundle);
		handler.sendMessage(msg);
		setState(3);
	}

	public synchronized void stop() {
		closeLink();
		setState(0);
	}

	/** Tells the instrument (0xFF) and drops the link. */
	public synchronized void disconnect() {
		BluetoothIoThread thread = ioThread;
		ioThread = null;
		if (thread != null)
			thread.disconnect();
		setState(0);
	}

	private void closeLink() {
		BluetoothIoThread thread = ioThread;
		ioThread = null;
		if (thread != null)
			thread.close();
	}

	/** Called by the IO thread when its socket fails; a link closed here is not lost. */
	synchronized void onConnectionLost() {
		if (ioThread != null) {
			ioThread = null;
			fail(R.string.connection_lost);
		}
	}

	private void fail(int messageId) {
		Message msg = handler.obtainMessage(5);
		Bundle bundle = new Bundle();
		bundle.putString("toast", context.getString(messageId));
		msg.setData(bundle);
		handler.sendMessage(msg);
		setState(0);
	}

	@Override
	void send(byte[] data) {
		BluetoothIoThread thread = ioThread;
		if (thread != null)
			thread.write(data);
	}

	@Override
	int available() {
		BluetoothIoThread thread = ioThread;
		return thread == null ? 0 : thread.available();
	}

	@Override
	int read() {
		BluetoothIoThread thread = ioThread;
		return thread == null ? -1 : thread.read();
	}
}
