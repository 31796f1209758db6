/*
 * Builds the simplest custom collapsed notification: createBuilder's shared settings plus the
 * simple layout, filled only by the base createRemoteViews with icon, title, content and time, set
 * as the notification content.
 */
package com.zalreto.utilities.notificationFramework.presentation.collapse;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zalreto.AppResources;
import com.zalreto.utilities.notificationFramework.data.collapse.SimpleCollapseNotificationData;

public class SimpleCollapseNotificationBuilder extends BaseCollapseNotificationBuilder<SimpleCollapseNotificationData> {

    @Override
    @NonNull
    public NotificationCompat.Builder buildNotification(@NonNull SimpleCollapseNotificationData data, Intent intent) {

        NotificationCompat.Builder builder = super.createBuilder(data);
        RemoteViews remoteViews = createRemoteViews(AppResources.LayoutRes.tz_collapse_simple_notification, data);
        builder.setContent(remoteViews);

        return builder;
    }
}
