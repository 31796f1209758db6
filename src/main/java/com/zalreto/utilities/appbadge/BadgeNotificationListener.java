/*
 * Raises the app badge count by one whenever a notification is received; every other listener
 * callback is left empty.
 */
package com.zalreto.utilities.appbadge;

import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.zalreto.utilities.notificationFramework.listener.NotificationListener;

public class BadgeNotificationListener implements NotificationListener {

    @Override

    public void onNotificationReceived(NotificationData data) {
        // Each call adds one to the persisted count, so the same notification delivered twice
        // counts twice; view, click, dismiss and swipe do not lower it.
        BadgeHelper.refreshBadgeCount();
    }

    @Override
    public void onNotificationIntercepted(int type, NotificationData data) {
    }

    @Override
    public void onNotificationView(NotificationData data) {
    }

    @Override
    public void onNotificationClick(NotificationData data) {
    }

    @Override
    public void onNotificationPrimaryCtaClick(NotificationData data) {
    }

    @Override
    public void onNotificationSecondaryCtaClick(NotificationData data) {
    }

    @Override
    public void onNotificationDismiss(NotificationData data) {
    }

    @Override
    public void onNotificationSwipe(NotificationData data) {
    }
}
