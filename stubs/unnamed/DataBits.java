package unnamed;

/** STAND-IN for the USB serial driver library's data bits. */
public enum DataBits {
	DATA_5_BIT, DATA_6_BIT, DATA_7_BIT, DATA_8_BIT
}
