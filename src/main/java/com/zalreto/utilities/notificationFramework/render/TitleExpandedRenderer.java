/*
 * Builds an expanded notification from summary data by inflating its own layout, setting title,
 * time and icon, and putting the summary text into the content view. It does not use createViews,
 * so the icon comes only from the loaded bitmap. Like the other renderers, it finishes with
 * attachViews.
 */
package com.zalreto.utilities.notificationFramework.render;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.utilities.notificationFramework.NotificationUtils;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.expanded.SummaryExpandedNotificationData;

public class TitleExpandedRenderer extends ExpandedNotificationRenderer<SummaryExpandedNotificationData> {
    @Override
    public Notification buildNotification(@NonNull final NotificationCompat.Builder builder, @NonNull final SummaryExpandedNotificationData notificationData, @NonNull final Intent intent) {
        final Context context = ZalretoApplication.getInstanceContext();
        final Bitmap bitmap = NotificationUtils.loadIcon(notificationData.getNotificationIcon());
        final RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.tz_expanded_title_notification);
        RemoteViewUtils.setText(expandedView, R.id.title, notificationData.getTitle());
        // The content view shows getSummary(), because this data type supplies a summary where the
        // others supply content.
        RemoteViewUtils.setText(expandedView, R.id.content, notificationData.getSummary());
        RemoteViewUtils.setText(expandedView, R.id.time, NotificationUtils.formatTime(notificationData.getTime()));
        RemoteViewUtils.setBitmapOrDefaultHide(expandedView, R.id.icon, bitmap);
        return attachViews(builder, expandedView, notificationData);
    }
}
