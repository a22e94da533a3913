package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/**
 * STAND-IN for a total station, the device at the far end of the Bluetooth or USB serial link.
 * It takes the framed commands that the app sends for each maker (Topcon, Nikon, Leica, Sokkia,
 * Pentax) and answers in the reply layouts that the app's parsers read, one line per reply,
 * computed from its state: the horizontal circle reading (set by the set-HA commands or by
 * turning the instrument), the zenith angle and slope distance to the target, the face, and its
 * own angle and distance units. Commands that set something get no reply.
 */
public class TotalStationStandIn {
	/** "degree" (replies in packed deg.mmss), "grad" or "mils". */
	public String angleUnit = "degree";
	/** "meter" or "feet". */
	public String distanceUnit = "meter";
	/** The serial line the instrument is set to, as "baud databits parity stopbits". */
	public String lineSettings = "9600 8N1";

	private double horizontal;       // circle reading on face left, decimal degrees
	private double zenith = 90.0;    // on face left, decimal degrees
	private double slopeDistance = 10.0; // metres
	private boolean faceRight;
	private char topconMode = '1';
	private final ByteArrayOutputStream commands = new ByteArrayOutputStream();
	private final StringBuilder replies = new StringBuilder();

	/** The user turns the instrument by this many degrees. */
	public synchronized void turn(double degrees) {
		horizontal = (horizontal + degrees + 360.0) % 360.0;
	}

	/** The user sights a target at this zenith angle (degrees, face left) and slope distance (m). */
	public synchronized void aim(double zenithDegrees, double slopeMetres) {
		zenith = zenithDegrees;
		slopeDistance = slopeMetres;
	}

	/** The user plunges the telescope and turns back to the target: circle left becomes right. */
	public synchronized void transit() {
		faceRight = !faceRight;
	}

	/** The user keys a horizontal angle in on the instrument, in its angle unit. */
	public synchronized void setHorizontalAngle(double value) {
		setReading(toDegrees(value, angleUnit.charAt(0)));
	}

	public synchronized int available() {
		return replies.length();
	}

	/** The next reply byte, or -1 when none is waiting. */
	public synchronized int read() {
		if (replies.length() == 0)
			return -1;
		char c = replies.charAt(0);
		replies.deleteCharAt(0);
		return c;
	}

	/** Bytes from the app: whole frames are answered at once. */
	public synchronized void receive(byte[] data) {
		commands.write(data, 0, data.length);
		byte[] buffer = commands.toByteArray();
		int start = 0;
		while (start < buffer.length) {
			int first = buffer[start] & 0xFF;
			if (first == 0xFF) { // the app dropped the link
				start++;
				continue;
			}
			int end;
			String command;
			if (first == '?' || first == '$' || first == '!') { // Nikon: command and one checksum byte
				end = start + (first == '!' ? 12 : 5);
				if (end > buffer.length)
					break;
				int sum = 0;
				for (int i = start; i < end - 1; i++)
					sum += buffer[i];
				command = new String(buffer, start, end - start - 1);
				if (buffer[end - 1] == (byte) ((sum % 64) + 32))
					answer(command);
			} else { // others: command, XOR as three digits, ETX
				int etx = start;
				while (etx < buffer.length && buffer[etx] != 0x03)
					etx++;
				if (etx == buffer.length)
					break;
				end = etx + 1;
				int xor = 0;
				for (int i = start; i < etx - 3; i++)
					xor ^= buffer[i];
				command = new String(buffer, start, Math.max(0, etx - 3 - start));
				if (etx - 3 >= start && String.format(Locale.US, "%03d", xor).equals(new String(buffer, etx - 3, 3)))
					answer(command);
			}
			start = end;
		}
		commands.reset();
		commands.write(buffer, start, buffer.length - start);
	}

	private void answer(String c) {
		char a = angleUnit.charAt(0);
		char d = distanceUnit.charAt(0);
		long ha = Math.round(angle(reading()) * (a == 'm' ? 1000 : 10000));
		long va = Math.round(angle(verticalReading()) * (a == 'm' ? 1000 : 10000));
		long sdMilli = Math.round(distance(slopeDistance) * 1000);
		long hdMilli = Math.round(distance(horizontalDistance()) * 1000);
		long vdMilli = Math.round(distance(slopeDistance * Math.cos(Math.toRadians(zenith))) * 1000);
		String u = String.valueOf(a).toUpperCase(Locale.US);
		String du = String.valueOf(d).toUpperCase(Locale.US);
		// Topcon
		if (c.startsWith("Z"))
			topconMode = c.charAt(1);
		else if (c.startsWith("J+"))
			setReading(toDegrees(Double.parseDouble(c.substring(2, c.length() - 1))
					/ (c.charAt(c.length() - 1) == 'm' ? 1000 : 10000), c.charAt(c.length() - 1)));
		else if (c.equals("C") && topconMode == '1')
			reply(String.format(Locale.US, "<%07d+%07d+%c", va, ha, a));
		else if (c.equals("C"))
			reply(String.format(Locale.US, "?=%d%c%07d+%07d%c0+%d", sdMilli, d, va, ha, a, hdMilli));
		// Nikon
		else if (c.startsWith("!HAN"))
			setReading(toDegrees(Long.parseLong(c.substring(4)) / (a == 'm' ? 1000.0 : 10000.0), a));
		else if (c.equals("?HAN") || c.equals("?VAN"))
			reply(String.format(Locale.US, "%s:+%09d", c.substring(1, 3),
					Math.round(angle(c.charAt(1) == 'H' ? reading() : verticalReading()) * (a == 'm' ? 10000 : 100000))));
		else if (c.equals("?CND"))
			reply("CND:0000000000" + (d == 'f' ? "F" : "M") + u);
		else if (c.equals("?SDS") || c.equals("$MSR") || c.equals("?HDS") || c.equals("?VDS")) {
			long milli = c.charAt(1) == 'H' ? hdMilli : c.charAt(1) == 'V' ? vdMilli : sdMilli;
			reply(String.format(Locale.US, "%s:%s%08d", c.charAt(1) == 'M' ? "SD" : c.substring(1, 3),
					milli < 0 ? "-" : "+", Math.abs(milli) * (d == 'f' ? 1 : 10)));
		}
		// Leica
		else if (c.startsWith("PUT/21") && c.indexOf('+') > 0)
			setReading(toDegrees(Long.parseLong(c.substring(c.indexOf('+') + 1).trim()) / 100000.0, a));
		else if (c.equals("GET/M/WI21") || c.equals("GET/M/WI22"))
			reply(String.format(Locale.US, "*%s.32%c+%09d", c.substring(8), a == 'g' ? '2' : a == 'm' ? '5' : '4',
					Math.round(angle(c.endsWith("1") ? reading() : verticalReading()) * 100000)));
		else if (c.equals("GET/M/WI31") || c.equals("GET/M/WI32"))
			reply(String.format(Locale.US, "*%s..0%c+%08d", c.substring(8), d == 'f' ? '1' : '0',
					c.endsWith("1") ? sdMilli : hdMilli));
		// Sokkia
		else if (c.equals("B"))
			reply("B " + (d == 'f' ? 1 : 0) + ",0,0,0," + (a == 'g' ? 1 : a == 'm' ? 2 : 0));
		else if (c.equals("\0") || c.equals("\u0011"))
			reply(String.format(Locale.US, "%d %07d %07d", c.equals("\0") ? 0 : sdMilli,
					Math.round(angle(verticalReading()) * 10000), Math.round(angle(reading()) * 10000)));
		else if (c.startsWith("/Dc "))
			setReading(toDegrees(Double.parseDouble(c.substring(4, c.length() - 1)), a));
		// Pentax
		else if (c.equals("e"))
			reply(String.format(Locale.US, "HH%s %07d VC%s %07d", u, ha, u, va));
		else if (c.equals("a"))
			reply(String.format(Locale.US, "HH%s %07d VH%s %07d SL%s %d", u, ha, u, va, du, sdMilli));
		else if (c.equals("b"))
			reply(String.format(Locale.US, "HH%s %07d HO%s %d VE%s %d", u, ha, du, hdMilli, du, vdMilli));
	}

	private void reply(String line) {
		replies.append(line).append("\r\n");
	}

	private double reading() {
		return faceRight ? (horizontal + 180.0) % 360.0 : horizontal;
	}

	private double verticalReading() {
		return faceRight ? 360.0 - zenith : zenith;
	}

	private double horizontalDistance() {
		return slopeDistance * Math.sin(Math.toRadians(zenith));
	}

	/** Sets what the circle reads now, on whichever face. */
	private void setReading(double degrees) {
		horizontal = faceRight ? (degrees + 180.0) % 360.0 : degrees;
	}

	private double distance(double metres) {
		return distanceUnit.charAt(0) == 'f' ? metres / 0.3048 : metres;
	}

	/** Decimal degrees in the angle unit, degrees as packed deg.mmss. */
	private double angle(double degrees) {
		char a = angleUnit.charAt(0);
		if (a != 'd')
			return a == 'g' ? degrees * 400.0 / 360.0 : a == 'm' ? degrees * 6400.0 / 360.0 : degrees;
		long seconds = Math.round(degrees * 3600.0);
		return seconds / 3600 + (seconds / 60 % 60) / 100.0 + (seconds % 60) / 10000.0;
	}

	/** A value in the unit with this initial, degrees as packed deg.mmss, to decimal degrees. */
	private static double toDegrees(double value, char unit) {
		if (unit == 'g')
			return value * 360.0 / 400.0;
		if (unit == 'm')
			return value * 360.0 / 6400.0;
		int whole = (int) value;
		long mmss = Math.round((value - whole) * 10000.0);
		return whole + (mmss / 100) / 60.0 + (mmss % 100) / 3600.0;
	}
}
