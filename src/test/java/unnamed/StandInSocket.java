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
 * total-station stand-in in {@link #instrument}. As a socket's, a read waits for data and fails
 * once the socket closes; a zero-length one returns at once, and one after a hang-up ends the
 * stream.
 */
@Implements(BluetoothSocket.class)
public class StandInSocket extends ShadowBluetoothSocket {
	public static TotalStationStandIn instrument = new TotalStationStandIn();

	/** The station went out of reach: reads end the stream until the next connect. */
	public static volatile boolean hungUp;

	private InputStream in = newInput();

	/** A connection's input; reads fail once the socket closes or connects again. */
	private InputStream newInput() {
		final TotalStationStandIn station = instrument;
		return new InputStream() {
			@Override
			public int available() {
				return station.available();
			}

			@Override
			public int read() {
				return station.read();
			}

			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				synchronized (StandInSocket.this) {
					while (len > 0 && station.available() == 0 && in == this && !hungUp) {
						try {
							StandInSocket.this.wait(5);
						} catch (InterruptedException e) {
							break;
						}
					}
					if (in != this)
						throw new IOException("socket closed");
				}
				return len == 0 ? 0 : station.available() == 0 ? -1 : super.read(b, off, len);
			}
		};
	}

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
			delivered();
		}
	};

	/**
	 * Waits until the app's reading thread has taken the reply, so that a reply has arrived by the
	 * time the app waits for it however fast Robolectric's clock runs.
	 */
	private synchronized void delivered() {
		while (instrument.available() > 0 && in != null && !hungUp) {
			try {
				wait(5);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@Implementation
	protected synchronized InputStream getInputStream() {
		return in;
	}

	@Implementation
	protected OutputStream getOutputStream() {
		return out;
	}

	/** Robolectric hands out one socket for every connection, so a closed one opens again. */
	@Implementation
	protected synchronized void connect() {
		in = newInput();
		hungUp = false;
		notifyAll();
	}

	@Implementation
	protected synchronized void close() throws IOException {
		super.close();
		in = null;
		notifyAll();
	}
}
