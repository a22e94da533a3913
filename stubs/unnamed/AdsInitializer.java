package unnamed;

import android.content.Context;

/** STAND-IN for the ad library's start-up call; there is no ad service to start. */
public class AdsInitializer {
	public static void initialize(Context context, String applicationId) {
	}
}
