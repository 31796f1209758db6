package com.zalreto.utilities.notifications;

import com.zalreto.notification.client.ClientNotificationScheduler;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;

/**
 * Run once onboarding is done: creates the dispatcher with its listeners and schedules the next
 * client side notification.
 */
public class NotificationSetup {

    private NotificationSetup() {
    }

    public static void init() {
        NotificationDispatcher.getInstance();
        ClientNotificationScheduler.getInstance().scheduleNext();
    }
}
