/*
 * Shows the "message" extra of an incoming Google Cloud Messaging intent as a long toast, but only
 * when the message type reported for the intent is "gcm"; other types are ignored.
 */
package com.bradelio.cadastral.demo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class PushBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		String messageType = GoogleCloudMessaging.getInstance(context).getMessageType(intent);

		if ("gcm".equals(messageType)) {

			//handle message here..
			String msg = intent.getExtras().getString("message");
			Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
				
		}
	}
}
