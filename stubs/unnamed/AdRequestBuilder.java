package unnamed;

/** STAND-IN for the ad library's request builder. */
public class AdRequestBuilder {
	public AdRequest build() {
		return new AdRequest();
	}
}
