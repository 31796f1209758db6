/*
 * Base type for notification builders, which produce a NotificationCompat builder from a payload
 * or from an int id.
 */
package com.zalreto.utilities.notifications.builders;

import android.support.v4.app.NotificationCompat;

import com.zalreto.utilities.notifications.NotificationModel;

public abstract class NotificationBuilder
{
    public abstract NotificationCompat.Builder buildForId(int resourceId);

    public abstract NotificationCompat.Builder build(NotificationModel notificationModel);
}
