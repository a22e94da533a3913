package unnamed;

/** STAND-IN for the USB serial driver library's stop bits. */
public enum StopBits {
	STOP_1_BIT, STOP_1_5_BIT, STOP_2_BIT
}
