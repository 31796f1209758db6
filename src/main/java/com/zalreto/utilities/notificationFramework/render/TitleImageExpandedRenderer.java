/*
 * Builds an expanded notification with title, text, time and a large image, and falls back to the
 * builder's plain notification when the image fails to load. It overrides createViews so the
 * content view is filled from getText() on its data type. Otherwise the override matches the base
 * version, including the launcher icon as the default drawable.
 */
package com.zalreto.utilities.notificationFramework.render;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.NotificationUtils;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.expanded.ImageTextExpandedNotificationData;

public class TitleImageExpandedRenderer extends ExpandedNotificationRenderer<ImageTextExpandedNotificationData> {

    @Override
    public Notification buildNotification(@NonNull final NotificationCompat.Builder builder, @NonNull final ImageTextExpandedNotificationData notificationData, @NonNull final Intent intent) {
        final Bitmap bitmap = NotificationUtils.loadImage(notificationData.getImage());
        // Here the views are created before the bitmap check, so createViews runs even when its
        // result is discarded because the image is null.
        final RemoteViews expandedView = createViews(R.layout.tz_expanded_title_image_notification, notificationData);
        if (bitmap != null) {
            RemoteViewUtils.setBitmapOrDefaultHide(expandedView, R.id.expanded_image, bitmap);
            return attachViews(builder, expandedView, notificationData);
        } else {
            // With a null image there are no custom views and attachViews is not called, so the
            // data's priority is never applied to the builder.
            return builder.build();
        }
    }

    /**
     * Same steps as the base createViews; the one data-specific difference is that the content
     * text comes from getText().
     */
    @Override
    RemoteViews createViews(@LayoutRes final int headsUpViewId,
                            final ImageTextExpandedNotificationData notificationData) {
        final Bitmap logoBitmap = NotificationUtils.loadIcon(notificationData.getNotificationIcon());
        final RemoteViews headsUpRemoteView = new RemoteViews(ZalretoApplication.getInstanceContext().getPackageName(), headsUpViewId);
        final int resourceId = AppUtils.getProviderIdOrDefault(R.drawable.tz_ic_launcher);
        RemoteViewUtils.setImageResourceOrBitmap(headsUpRemoteView, R.id.icon, resourceId, logoBitmap);
        RemoteViewUtils.setText(headsUpRemoteView, R.id.title, notificationData.getTitle());
        RemoteViewUtils.setText(headsUpRemoteView, R.id.content, notificationData.getText());
        RemoteViewUtils.setText(headsUpRemoteView, R.id.time, NotificationUtils.formatTime(notificationData.getTime()));
        return headsUpRemoteView;
    }
}
