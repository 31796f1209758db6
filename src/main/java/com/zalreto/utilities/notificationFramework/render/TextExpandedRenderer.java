/*
 * Builds an expanded text notification by inflating its own layout instead of calling createViews.
 * It fills the title, time, icon and content, then passes the views to attachViews. The icon is
 * set only from the loaded bitmap through setBitmapOrDefaultHide, without the provider drawable
 * that the shared createViews supplies.
 */
package com.zalreto.utilities.notificationFramework.render;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.utilities.notificationFramework.NotificationUtils;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.expanded.TextExpandedNotificationData;

public class TextExpandedRenderer extends ExpandedNotificationRenderer<TextExpandedNotificationData> {
    @Override
    public Notification buildNotification(final NotificationCompat.Builder builder, final TextExpandedNotificationData notificationData, final Intent intent) {
        final Context context = ZalretoApplication.getInstanceContext();
        final Bitmap bitmap = NotificationUtils.loadIcon(notificationData.getNotificationIcon());
        final RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.tz_expanded_text_notification);
        RemoteViewUtils.setText(expandedView, R.id.title, notificationData.getTitle());
        RemoteViewUtils.setText(expandedView, R.id.time, NotificationUtils.formatTime(notificationData.getTime()));
        // With no drawable id given, the icon view depends only on the bitmap from loadIcon, and
        // setBitmapOrDefaultHide handles the case where none loads.
        RemoteViewUtils.setBitmapOrDefaultHide(expandedView, R.id.icon, bitmap);
        RemoteViewUtils.setText(expandedView, R.id.content, notificationData.getContent());
        return attachViews(builder, expandedView, notificationData);
    }
}
