/*
 * Shows a notification model. It gets a builder from NotificationFactory, builds it, and posts it
 * only when the user manager holds user info. cancelAll clears every notification this app has
 * posted.
 */
package com.zalreto.utilities.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.zalreto.ZalretoApplication;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.appbadge.BadgeHelper;
import com.zalreto.utilities.notifications.builders.NotificationBuilder;

public class NotificationHelper {

    /**
     * Every notification posted by show uses this one id, so a new one replaces the previous one
     * if it is still on screen.
     */
    public static int NOTIFICATION_ID=0;



	public static void show( NotificationModel model) {
        NotificationManager nm = (NotificationManager) ZalretoApplication.getInstanceContext()
		        .getSystemService(Context.NOTIFICATION_SERVICE);


        NotificationBuilder notificationBuilder = NotificationFactory.createBuilder(model);
        if (notificationBuilder != null) {
            NotificationCompat.Builder b = notificationBuilder.build(model);
            // A null builder means the builder posted its notification itself, as the geofence
            // builder does, or had nothing to show.
            if(b!=null) {
	            if (UserManager.getInstance().hasUserInfo()) {
		            BadgeHelper.refreshBadgeCount();; // update badge first
		            nm.notify(NOTIFICATION_ID, b.build());
	            }
            }
        }
    }

	public static void cancelAll() {
		NotificationManager nm = (NotificationManager) ZalretoApplication.getInstanceContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
	}
}
