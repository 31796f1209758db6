// Stand-in for the MoEngage SDK's com.moe.pushlibrary.GcmMessageHandler (SDK not served): no MoEngage push service, so it takes only MoEngage-marked messages and shows them.
package com.moe.pushlibrary;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.moe.pushlibrary.activities.PushTracker;
import com.moengage.push.PushUtils;

public class GcmMessageHandler {

    /**
     * Returns false for messages that are not MoEngage's ("push_from" other than "moengage"), so
     * the app's own receivers handle them. A MoEngage message is shown with its "gcm_title" and
     * "gcm_alert", and a tap opens PushTracker with the message's extras.
     */
    public static boolean handlePushMessage(Context context, Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !"moengage".equals(extras.getString("push_from"))) {
            return false;
        }
        int notificationId = PushUtils.getNotificationId(extras);
        Intent trackerIntent = new Intent(context, PushTracker.class);
        trackerIntent.putExtras(extras);
        trackerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, trackerIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(extras.getString("gcm_title"))
                .setContentText(extras.getString("gcm_alert"))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notificationId, builder.build());
        return true;
    }
}
