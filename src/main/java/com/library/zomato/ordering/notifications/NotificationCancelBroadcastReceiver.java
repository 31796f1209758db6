/*
 * Receives the alarm set by NotificationBuilder.scheduleCancel and cancels the notification whose
 * id came in the type extra; without that extra, id 0 is cancelled, and any failure is ignored.
 */
package com.library.zomato.ordering.notifications;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationCancelBroadcastReceiver extends BroadcastReceiver {

	// This handler receives the Timer intent which cancels the notification
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			int notificationId = 0;
			if (intent.getExtras().containsKey("type")) {
				notificationId = intent.getIntExtra("type", 0);
			}

			NotificationManager nManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			nManager.cancel(notificationId);
		} catch (Exception e) {
		}
	}
}
