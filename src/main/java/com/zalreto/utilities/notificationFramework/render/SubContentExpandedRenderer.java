/*
 * Builds an expanded notification from the shared base layout plus one sub-content text line, then
 * hands the views to attachViews for priority and attachment. It has no fallback path like the
 * image renderers, so on API 16 and newer the returned notification always carries the custom
 * expanded view.
 */
package com.zalreto.utilities.notificationFramework.render;

import android.app.Notification;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zalreto.R;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData;

public class SubContentExpandedRenderer extends ExpandedNotificationRenderer<SubContentExpandedNotificationData> {
    @Override
    public Notification buildNotification(@NonNull final NotificationCompat.Builder builder, @NonNull final SubContentExpandedNotificationData notificationData, @NonNull final Intent intent) {
        final RemoteViews expandedView = createViews(R.layout.tz_expanded_subcontent_notification, notificationData);
        RemoteViewUtils.setText(expandedView, R.id.sub_content, notificationData.getSubContent());
        return attachViews(builder, expandedView, notificationData);
    }
}
