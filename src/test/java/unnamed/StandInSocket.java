package unnamed;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;

/**
 * The host's side of the Bluetooth link under Robolectric: the RFCOMM socket's streams reach the
 * total-station stand-in in {@link #instrument}. A zero-length read waits, as a socket's does,
 * until the socket closes and then fails.
 */
@Implements(BluetoothSocket.class)
public class StandInSocket extends ShadowBluetoothSocket {
	public static TotalStationStandIn instrument = new TotalStationStandIn();

	private boolean closed;

	private final InputStream in = new InputStream() {
		@Override
		public int available() {
			return instrument.available();
		}

		@Override
		public int read() {
			return instrument.read();
		}

		@Override
		public int read(byte[] b, int off, int len) throws IOException {
			if (len > 0)
				return super.read(b, off, len);
			synchronized (StandInSocket.this) {
				while (!closed) {
					try {
						StandInSocket.this.wait();
					} catch (InterruptedException e) {
						break;
					}
				}
			}
			throw new IOException("socket closed");
		}
	};

	private final OutputStream out = new OutputStream() {
		@Override
		public void write(int b) {
			instrument.receive(new byte[]{(byte) b});
		}

		@Override
		public void write(byte[] b, int off, int len) {
			byte[] chunk = new byte[len];
			System.arraycopy(b, off, chunk, 0, len);
			instrument.receive(chunk);
		}
	};

	@Implementation
	protected InputStream getInputStream() {
		return in;
	}

	@Implementation
	protected OutputStream getOutputStream() {
		return out;
	}

	/** Robolectric hands out one socket for every connection, so a closed one opens again. */
	@Implementation
	protected synchronized void connect() {
		closed = false;
	}

	@Implementation
	protected synchronized void close() throws IOException {
		super.close();
		closed = true;
		notifyAll();
	}
}
