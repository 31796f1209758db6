/*
 * Builds an expanded notification that shows sub-content text and a large image on top of the
 * shared base layout. A null image returns the builder's plain notification, so the sub-content
 * never appears without its image.
 */
package com.zalreto.utilities.notificationFramework.render;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zalreto.R;
import com.zalreto.utilities.notificationFramework.NotificationUtils;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData;

public class SubContentImageExpandedRenderer extends ExpandedNotificationRenderer<SubContentImageExpandedNotificationData> {
    @Override
    public Notification buildNotification(@NonNull final NotificationCompat.Builder builder, @NonNull final SubContentImageExpandedNotificationData notificationData, @NonNull final Intent intent) {
        final Bitmap bitmap = NotificationUtils.loadImage(notificationData.getNotificationImage());
        if (bitmap == null) {
            return builder.build();
        }
        final RemoteViews expandedView = createViews(R.layout.tz_expanded_sub_image_notification, notificationData);
        RemoteViewUtils.setText(expandedView, R.id.sub_content, notificationData.getSubContent());
        // Here the image uses setBitmapOrDefaultHide rather than setBitmapOrHide with an explicit
        // visibility. The bitmap is already known to be non-null at this point.
        RemoteViewUtils.setBitmapOrDefaultHide(expandedView, R.id.expanded_image, bitmap);
        return attachViews(builder, expandedView, notificationData);
    }
}
