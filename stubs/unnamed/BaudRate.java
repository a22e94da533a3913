package unnamed;

/** STAND-IN for the USB serial driver library's baud rates; ConnectionHelper names them. */
public enum BaudRate {
	BAUD_300, BAUD_600, BAUD_1200, BAUD_2400, BAUD_4800, BAUD_9600, BAUD_19200, BAUD_38400, BAUD_57600, BAUD_115200
}
