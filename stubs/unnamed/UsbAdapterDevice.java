package unnamed;

/** STAND-IN for the USB serial driver library's adapter device: a chip name and its port. */
public class UsbAdapterDevice {
	private final String name;
	private final UsbSerialPort port;

	UsbAdapterDevice(String name, TotalStationStandIn instrument) {
		this.name = name;
		this.port = new UsbSerialPort(instrument);
	}

	public String getName() {
		return name;
	}

	UsbSerialPort getPort() {
		return port;
	}

	/** Opens the port for the service. */
	public void attachTo(UsbService service) {
		port.open = true;
	}
}
