/*
 * Adapts a ClientNotificationData entry to the framework's DefaultNotificationInfo so
 * NotificationDataMapper can turn it into displayable data; each getter reads from the wrapped
 * entry.
 */
package com.zalreto.notification.client;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.notificationFramework.DefaultNotificationInfo;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notifications.feed.NotificationFeed;

public class ClientNotification extends DefaultNotificationInfo {

    /**
     * Set once in the constructor. Every getter dereferences it, so a null entry fails on first
     * use.
     */
    public ClientNotificationData notificationData;

    public ClientNotification(ClientNotificationData clientNotificationData) {
        notificationData = clientNotificationData;
    }

    @Override
    public int getNotificationId() {
        // Every instance reports id 102, whether it wraps a horoscope entry or a client schedule
        // entry.
        return 102;
    }

    @Override
    public int getCategoryId() {
        return notificationData.getCategory();
    }

    @Override
    @Nullable
    public String getCampaignId() {
        return notificationData.getCampaignId();
    }

    @Override
    @NonNull
    public String getTitle() {
        return notificationData.getTitle();
    }

    @Override
    @NonNull
    public String getContent() {
        return notificationData.getDescription();
    }

    @Override
    @NonNull
    public IntentAction getIntentAction() {
        // The entry's deeplink string is resolved into the action that runs when the notification
        // is opened.
        return DeepLinkRouter.resolveUrlIntent(notificationData.getDeeplink());
    }

    @Override
    @NonNull
    public NotificationIcon getCollapsedNotificationIcon() {
        // The collapsed icon is picked from the category id, so entries of different categories
        // show different icons.
        return new NotificationIcon(null, NotificationFeed.getCategoryIconRes(getCategoryId()), AppResources.drawable.tz_ic_notification_overflow);
    }

    @Override
    public int getCollapseType() {
        return 1;
    }
}
