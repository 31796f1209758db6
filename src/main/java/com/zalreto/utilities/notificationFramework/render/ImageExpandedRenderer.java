/*
 * Builds an expanded notification whose custom layout adds a large image to the shared icon,
 * title, content and time. If the image fails to load, it returns builder.build() with no custom
 * views and skips attachViews.
 */
package com.zalreto.utilities.notificationFramework.render;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.zalreto.R;
import com.zalreto.utilities.notificationFramework.NotificationUtils;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData;

public class ImageExpandedRenderer extends ExpandedNotificationRenderer<ImageExpandedNotificationData> {
    @Override
    public Notification buildNotification(@NonNull final NotificationCompat.Builder builder, @NonNull final ImageExpandedNotificationData notificationData, @NonNull final Intent intent) {
        final Bitmap bitmap = NotificationUtils.loadImage(notificationData.getNotificationImage());
        // The image is loaded before any views are inflated, so a null bitmap returns the
        // builder's own notification without creating RemoteViews that would be thrown away.
        if (bitmap == null) {
            return builder.build();
        }
        final RemoteViews expandedView = createViews(R.layout.tz_expanded_image_notification, notificationData);
        RemoteViewUtils.setBitmapOrHide(expandedView, R.id.expanded_image, bitmap, View.GONE);
        return attachViews(builder, expandedView, notificationData);
    }
}
