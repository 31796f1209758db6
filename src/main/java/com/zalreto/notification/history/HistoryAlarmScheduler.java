package com.zalreto.notification.history;

import com.zalreto.notification.pubnub.PubnubScheduleManager;

/**
 * Arms the next run of the notification history load (PubnubNotificationService) from the saved
 * PubNub schedule; called at start-up, after boot and when an SMS arrives.
 */
public class HistoryAlarmScheduler {

    private HistoryAlarmScheduler() {
    }

    public static void scheduleHistoryAlarms() {
        PubnubScheduleManager.getInstance().reset();
    }
}
