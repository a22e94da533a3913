package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.bradelio.cadastral.demo.MainActivity;

/**
 * What BluetoothService and UsbService share: the link state reported to the main handler, the
 * framed commands to the total station and the readers of its replies. The replies are lines; a
 * reader returns what arrived before the line end or the timeout, empty when nothing came.
 */
public abstract class InstrumentLink {
	/** Waited for a Topcon reply, which its readers take no timeout for. */
	static final long TOPCON_TIMEOUT = 15000L;

	/** The selected maker, an index into MainActivity.bradeLioMakers. It picks the framing. */
	public int bradeLio = MainActivity.TOTAL_STATION_TOPCON;
	final Handler handler;
	private int state = 0;

	InstrumentLink(Handler handler) {
		this.handler = handler;
	}

	abstract void send(byte[] data);

	abstract int available();

	/** The next byte, or -1 when the link is gone. */
	abstract int read();

	public synchronized int getState() {
		return state;
	}

	/** Reports the change to the main handler as message 1 with the state in arg1. */
	public synchronized void setState(int state) {
		this.state = state;
		handler.obtainMessage(1, state, -1).sendToTarget();
	}

	public void setStationType(int bradeLio) {
		this.bradeLio = bradeLio;
	}

	public void delay(long millis) {
		SystemClock.sleep(millis);
	}

	/** Sends one command in the frame that the selected maker expects. */
	public void write(byte[] command) {
		send(BluetoothIoThread.frame(bradeLio, command));
	}

	String readReply(long timeout) {
		StringBuilder reply = new StringBuilder();
		long end = SystemClock.uptimeMillis() + timeout;
		while (SystemClock.uptimeMillis() < end) {
			if (available() <= 0) {
				SystemClock.sleep(10);
				continue;
			}
			int c = read();
			if (c < 0 || c == '\n')
				break;
			reply.append((char) c);
		}
		return reply.toString().trim();
	}

	public String readNikonResponse(long timeout) {
		return readReply(timeout);
	}

	public String readLeicaResponse(long timeout) {
		return readReply(timeout);
	}

	public String readSokkiaResponse(long timeout) {
		return readReply(timeout);
	}

	public String readPentaxResponse(long timeout) {
		return readReply(timeout);
	}

	/** The reply to Z10 and C: "<" vertical angle "+" horizontal angle "+" angle unit. */
	public String readTopconData() {
		return readReply(TOPCON_TIMEOUT);
	}

	/**
	 * The reply to Z34 or Z44 and C: "?" and one header character, then slope distance, distance
	 * unit, vertical angle, "+", horizontal angle, angle unit, a status digit, "+", horizontal
	 * distance.
	 */
	public String readTopconDistanceData() {
		return readReply(TOPCON_TIMEOUT);
	}

	/**
	 * Reads the distance reply into {HA, VA, SD, HD, angle unit index, distance unit index}, the
	 * indices into MainActivity's unit names; null when no such reply came.
	 */
	public double[] readTopconResults() {
		String reply = readTopconDistanceData();
		if (reply.length() < 5 || reply.charAt(0) != '?')
			return null;
		String data = reply.substring(2);
		String[] units = data.split("[+-]");
		String[] numbers = data.replaceAll("[^\\d]", "+").split("[+-]");
		try {
			int angleUnit = units[1].contains("g") ? 1 : units[1].contains("m") ? 2 : 0;
			int distanceUnit = units[0].contains("f") ? 1 : units[0].contains("i") ? 2 : 0;
			double angleScale = angleUnit == 2 ? 1000.0 : 10000.0;
			return new double[]{Double.parseDouble(numbers[2]) / angleScale,
					Double.parseDouble(numbers[1]) / angleScale,
					Double.parseDouble(numbers[0]) / 1000.0,
					Double.parseDouble(numbers[4]) / 1000.0, angleUnit, distanceUnit};
		} catch (RuntimeException e) {
			return null;
		}
	}
}
