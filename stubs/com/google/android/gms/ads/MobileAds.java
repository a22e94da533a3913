package com.google.android.gms.ads;

import android.content.Context;

/** STAND-IN for the ad library's start-up call; there is no ad service to start. */
public class MobileAds {
	public static void initialize(Context context, String applicationId) {
	}
}
