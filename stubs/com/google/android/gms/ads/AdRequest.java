package com.google.android.gms.ads;

/** STAND-IN for the ad library's ad request; it asks for nothing. */
public class AdRequest {
	AdRequest() {
	}

	/** STAND-IN for the ad library's request builder. */
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
