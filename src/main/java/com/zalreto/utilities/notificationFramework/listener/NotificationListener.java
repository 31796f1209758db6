/*
 * Callback contract for a notification's lifecycle, from receipt or interception through view,
 * click, CTA click, dismissal and swipe. The analytics, logging and server-reporting listeners
 * each implement it and choose which events to act on.
 */
package com.zalreto.utilities.notificationFramework.listener;

import com.zalreto.utilities.notificationFramework.data.NotificationData;

/**
 * Callbacks for the lifecycle events of a notification.
 */

public interface NotificationListener {

    void onNotificationReceived(NotificationData notification);

    void onNotificationIntercepted(int type, NotificationData notification);

    void onNotificationView(NotificationData notification);

    void onNotificationClick(NotificationData notification);

    void onNotificationPrimaryCtaClick(NotificationData notification);

    void onNotificationSecondaryCtaClick(NotificationData notification);

    void onNotificationDismiss(NotificationData notification);
    void onNotificationSwipe(NotificationData notification);
}
