/*
 * Builds a collapsed notification on the standard template from count data. After createBuilder it
 * sets title, content and small icon again and adds a progress bar whose indeterminate flag
 * depends on the count.
 */
package com.zalreto.utilities.notificationFramework.presentation.collapse;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.zalreto.utilities.notificationFramework.data.collapse.CountCollapseNotificationData;

public class ToggleCollapseNotificationBuilder extends BaseCollapseNotificationBuilder<CountCollapseNotificationData> {

    @Override
    @NonNull
    public NotificationCompat.Builder buildNotification(@NonNull CountCollapseNotificationData data, Intent intent) {

        NotificationCompat.Builder builder = super.createBuilder(data);

        // The bar is indeterminate only when the count is exactly 1; e.g. count 1 gives
        // setProgress(0, 0, true) and count 3 gives (0, 0, false).
        boolean oneCount = (data.getCount() == 1);

        builder.setContentTitle(data.getTitle())
                .setContentText(data.getContent())
                .setSmallIcon(data.getSmallIcon())
                .setProgress(0,0,oneCount);

        return builder;
    }
}
