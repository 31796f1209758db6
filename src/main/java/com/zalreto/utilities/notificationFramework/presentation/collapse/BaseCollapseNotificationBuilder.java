/*
 * Base for builders that turn a CollapseNotificationData into a NotificationCompat.Builder for the
 * collapsed notification. Subclasses implement buildNotification by first calling createBuilder
 * for the shared settings, then usually createRemoteViews to fill a custom collapsed layout, which
 * they adjust and pass to setContent. Some subclasses override createRemoteViews to fill fewer or
 * different views. Both helpers take the application context from ZalretoApplication rather than
 * one passed in.
 */
package com.zalreto.utilities.notificationFramework.presentation.collapse;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.NotificationUtils;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.collapse.CollapseNotificationData;

import java.io.File;

/**
 * A helper class to build Normal notifications.
 */
public abstract class BaseCollapseNotificationBuilder<T extends CollapseNotificationData> {

    public abstract NotificationCompat.Builder buildNotification(T data, Intent intent);

    /**
     * Auto-cancel, title, text, small icon, sound and theme color are set here for every subtype;
     * isDefaultSound false selects the bundled pop sound, and true selects the system notification
     * sound.
     */
    NotificationCompat.Builder createBuilder(T data) {

        Context context = ZalretoApplication.getInstanceContext();

        // Default Sound
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Custom Sound
        Uri customSoundUri = Uri.parse("android.resource://" + context.getPackageName() + File.separator + AppResources.RawRes.pop);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true)
                .setContentTitle(data.getTitle())
                .setContentText(data.getContent())
                .setSmallIcon(data.getSmallIcon())
                .setSound(!data.isDefaultSound() ? customSoundUri : defaultSoundUri)
                .setColor(context.getResources().getColor(AppResources.ColorRes.app_theme_color));

        // Lock-screen visibility only exists from Lollipop onward, hence the SDK check; public
        // shows the full content there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }

        return builder;

    }

    /**
     * Inflates layoutres in the app's package and fills the shared icon, title, content and time
     * views. If the icon bitmap does not load (null), the launcher drawable is shown instead, and
     * a null title, content or time becomes empty text.
     */
    RemoteViews createRemoteViews(@LayoutRes int layoutres, T data) {

        NotificationIcon notificationIconUrl = data.getNotificationIcon();
        Bitmap largeIcon = NotificationUtils.loadIcon(notificationIconUrl);

        RemoteViews remoteViews = new RemoteViews(ZalretoApplication.getInstanceContext().getPackageName(), layoutres);
        // Normal Layout
        RemoteViewUtils.setImageResourceOrBitmap(remoteViews, AppResources.IdRes.icon, AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_launcher), largeIcon);
        RemoteViewUtils.setText(remoteViews, AppResources.IdRes.title, data.getTitle());
        RemoteViewUtils.setText(remoteViews, AppResources.IdRes.content, data.getContent());
        RemoteViewUtils.setText(remoteViews, AppResources.IdRes.time, NotificationUtils.formatTime(data.getTime()));

        return remoteViews;
    }
}
