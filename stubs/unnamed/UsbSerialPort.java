package unnamed;

/**
 * STAND-IN for the USB serial driver library's port. It carries bytes to and from the instrument
 * behind the adapter while open and set to the instrument's line settings; on any other setting
 * nothing gets through, as a garbled line would give.
 */
public class UsbSerialPort {
	private final TotalStationStandIn instrument;
	private String line = "9600 8N1";
	boolean open;

	UsbSerialPort(TotalStationStandIn instrument) {
		this.instrument = instrument;
	}

	public void setLineConfig(BaudRate baudRate, DataBits dataBits, ParityMode parity, StopBits stopBits) {
		line = ConnectionHelper.baudRateNames[baudRate.ordinal()] + " " + ConnectionHelper.dataBitsNames[dataBits.ordinal()]
				+ ConnectionHelper.parityNames[parity.ordinal()].charAt(0) + ConnectionHelper.stopBitsNames[stopBits.ordinal()];
	}

	private boolean carries() {
		return open && line.equals(instrument.lineSettings);
	}

	void write(byte[] data) {
		if (carries())
			instrument.receive(data);
	}

	int available() {
		return carries() ? instrument.available() : 0;
	}

	int read() {
		return carries() ? instrument.read() : -1;
	}

	/** Drops what is waiting to be read. */
	void purge() {
		while (read() >= 0) {
		}
	}
}
