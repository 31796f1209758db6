// Stand-in for the MoEngage SDK's com.moengage.push.PushUtils (SDK not served): notification id and dismissal helpers.
package com.moengage.push;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

public class PushUtils {

    public static final String EXTRA_NOTIFICATION_ID = "MOE_NOTIFICATION_ID";

    /**
     * The id a MoEngage message was shown with; messages without one share id 17987.
     */
    public static int getNotificationId(Bundle extras) {
        return extras == null ? 17987 : extras.getInt(EXTRA_NOTIFICATION_ID, 17987);
    }

    public static void dismissNotification(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }
}
