package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

/**
 * STAND-IN for the push messaging library's helper: the type of a received message is its
 * "message_type" extra, and a plain message, which carries none, is "gcm".
 */
public class GoogleCloudMessaging {
	private static GoogleCloudMessaging instance;

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (instance == null)
			instance = new GoogleCloudMessaging();
		return instance;
	}

	public String getMessageType(Intent intent) {
		String type = intent.getStringExtra("message_type");
		return type == null ? "gcm" : type;
	}
}
