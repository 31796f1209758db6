/*
 * Builds an expanded notification with a large image and one call-to-action button. If the image
 * cannot be loaded, it returns the builder's plain notification with no custom views and no
 * priority change. Otherwise the layout from createViews gets the image, the first action's logo
 * and text, and a click PendingIntent on the action layout, then goes through attachViews.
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
import com.zalreto.utilities.notificationFramework.data.expanded.ImageCtaExpandedNotificationData;

public class ImageCtaExpandedRenderer extends ExpandedNotificationRenderer<ImageCtaExpandedNotificationData> {
    @Override
    public Notification buildNotification(@NonNull final NotificationCompat.Builder builder, @NonNull final ImageCtaExpandedNotificationData notificationData, @NonNull final Intent intent) {
        final Bitmap bitmap = NotificationUtils.loadImage(notificationData.getNotificationImage());
        // A null image bitmap skips the custom layout entirely, so attachViews and its
        // high-priority handling do not run.
        if (bitmap == null) {
            return builder.build();
        }
        final RemoteViews expandedView = createViews(R.layout.tz_expanded_image_cta_notification, notificationData);
        // Only the first call to action is read, so the array must hold at least one entry by this
        // point.
        final Bitmap ctaBitmap = NotificationUtils.loadCallToActionBitmap(notificationData.getCallToActions()[0]);
        RemoteViewUtils.setBitmapOrHide(expandedView, R.id.expanded_image, bitmap, View.GONE);
        RemoteViewUtils.setBitmapOrDefaultHide(expandedView, R.id.cta_logo, ctaBitmap);
        RemoteViewUtils.setText(expandedView, R.id.cta, notificationData.getCallToActions()[0].getText());
        // The action extras go into the Intent before createPendingIntent, so the button's
        // PendingIntent carries them.
        NotificationUtils.putActionType(intent, 3);
        NotificationUtils.putActionData(intent, notificationData.getCallToActions()[0].getIntentAction());
        expandedView.setOnClickPendingIntent(R.id.layout_cta, NotificationUtils.createPendingIntent(intent));
        return attachViews(builder, expandedView, notificationData);
    }
}
