/*
 * Builds the collapsed notification with the platform's standard template instead of a custom
 * layout, using createBuilder's title, text, icon and sound plus the notification icon loaded as
 * the large icon.
 */
package com.zalreto.utilities.notificationFramework.presentation.collapse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.zalreto.utilities.notificationFramework.NotificationUtils;
import com.zalreto.utilities.notificationFramework.data.collapse.NativeCollapseNotificationData;

/**
 * A helper class to build Normal notifications.
 */
public class NativeCollapseNotificationBuilder extends BaseCollapseNotificationBuilder<NativeCollapseNotificationData> {

    @Override
    @NonNull
    public NotificationCompat.Builder buildNotification(@NonNull NativeCollapseNotificationData data, Intent intent) {

        NotificationCompat.Builder builder = createBuilder(data);
        // If loading gives null, setLargeIcon receives null and the notification has no large
        // icon.
        Bitmap iconBitmap = NotificationUtils.loadIcon(data.getNotificationIcon());
        builder.setLargeIcon(iconBitmap);

        return builder;
    }
}
