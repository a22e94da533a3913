package unnamed;

/** STAND-IN for the ad library's ad request; it asks for nothing. */
public class AdRequest {
	AdRequest() {
	}
}
