package unnamed;

/** STAND-IN for the USB serial driver library's parity modes. */
public enum ParityMode {
	PARITY_NONE, PARITY_ODD, PARITY_EVEN, PARITY_MARK, PARITY_SPACE
}
