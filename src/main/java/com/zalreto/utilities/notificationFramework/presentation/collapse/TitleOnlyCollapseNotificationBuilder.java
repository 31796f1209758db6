/*
 * Builds a collapsed notification from the title-only layout. It overrides createRemoteViews so
 * only the icon, title and time are filled and the content view is never written. The builder from
 * createBuilder still carries the content text in its own field, and the filled layout is set as
 * the notification content.
 */
package com.zalreto.utilities.notificationFramework.presentation.collapse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.NotificationUtils;
import com.zalreto.utilities.notificationFramework.RemoteViewUtils;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.collapse.EmojiCollapseNotificationData2;

/**
 * Notifications where only a title is shown. The sub content is not needed.
 */
public class TitleOnlyCollapseNotificationBuilder extends BaseCollapseNotificationBuilder<EmojiCollapseNotificationData2> {

    @Override
    public NotificationCompat.Builder buildNotification(EmojiCollapseNotificationData2 data, Intent intent) {

        NotificationCompat.Builder builder = super.createBuilder(data);
        RemoteViews large = createRemoteViews(AppResources.LayoutRes.tz_collapse_title_only_notification, data);
        builder.setContent(large);

        return builder;

    }

    /**
     * Same steps as the base version minus the content text; a null loaded icon falls back to the
     * launcher drawable, and an empty title or time becomes "".
     */
    @Override
    RemoteViews createRemoteViews(@LayoutRes int layoutres, EmojiCollapseNotificationData2 data) {
        NotificationIcon notificationIconUrl = data.getNotificationIcon();
        Bitmap largeIcon = NotificationUtils.loadIcon(notificationIconUrl);

        RemoteViews remoteViews = new RemoteViews(ZalretoApplication.getInstanceContext().getPackageName(), layoutres);
        // Normal Layout
        RemoteViewUtils.setImageResourceOrBitmap(remoteViews, AppResources.IdRes.icon, AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_launcher), largeIcon);
        RemoteViewUtils.setText(remoteViews, AppResources.IdRes.title, data.getTitle());
        RemoteViewUtils.setText(remoteViews, AppResources.IdRes.time, NotificationUtils.formatTime(data.getTime()));

        return remoteViews;
    }
}
