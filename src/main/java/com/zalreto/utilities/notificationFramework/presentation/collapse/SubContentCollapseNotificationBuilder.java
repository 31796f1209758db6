/*
 * Builds a collapsed notification whose layout adds a sub-content line to the base icon, title,
 * content and time views, then sets that layout as the notification content.
 */
package com.zalreto.utilities.notificationFramework.presentation.collapse;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zalreto.AppResources;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.collapse.SubContentCollapseNotificationData;

public class SubContentCollapseNotificationBuilder extends BaseCollapseNotificationBuilder<SubContentCollapseNotificationData> {

    @Override
    @NonNull
    public NotificationCompat.Builder buildNotification(@NonNull SubContentCollapseNotificationData data, Intent intent) {

        NotificationCompat.Builder builder = super.createBuilder(data);
        RemoteViews remoteViews = createRemoteViews(AppResources.LayoutRes.tz_collapse_subcontent_notification, data);

        // A null or empty sub content becomes empty text, so the line stays in the layout but
        // shows nothing.
        RemoteViewUtils.setText(remoteViews, AppResources.IdRes.sub_content, data.getSubContent());

        builder.setContent(remoteViews);

        return builder;
    }
}
