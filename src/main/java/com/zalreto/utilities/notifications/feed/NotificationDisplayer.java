/*
 * Posts a basic notification built only from appName, defaultText, contentIntent and
 * notificationId in the payload. The small icon comes from AppUtils and the colour from the app
 * theme. After posting it refreshes the app badge. The result is true whenever notify returns
 * without throwing.
 */
package com.zalreto.utilities.notifications.feed;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.appbadge.BadgeHelper;

/**
 * Displays a given BasicNotificationData object as a notification.
 */
public class NotificationDisplayer {

    public static boolean show(BasicNotificationData data) {

        boolean shown = buildAndNotify(data);

        return shown;
    }

    private static boolean buildAndNotify(BasicNotificationData data) {
        boolean notified = false;
        Context context = ZalretoApplication.getInstanceContext();
        // defaultText serves as both the collapsed text and the expanded big text; the other
        // payload fields are not read.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(data.defaultText))
                .setContentTitle(data.appName)
                .setContentText(data.defaultText)
                .setContentIntent(data.contentIntent)
                .setSmallIcon(AppUtils.getProviderId())
                .setColor(context.getResources().getColor(R.color.app_theme_color));

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing a notificationId replaces the notification already shown under that id.
        mNotificationManager.notify(data.notificationId, builder.build());
        notified = true;
        BadgeHelper.refreshBadgeCount();
        return notified;
    }

    public static class BasicNotificationData extends FeedNotificationManager.NotificationData2{

    }
}
