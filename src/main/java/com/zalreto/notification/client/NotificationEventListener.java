/*
 * Reacts to notification framework callbacks to drive the next client and horoscope runs; only the
 * view and click callbacks act.
 */
package com.zalreto.notification.client;

import android.text.TextUtils;

import com.zalreto.PreferenceStore;
import com.zalreto.notification.HoroscopeNotificationScheduler;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.zalreto.utilities.notificationFramework.listener.NotificationListener;

public class NotificationEventListener implements NotificationListener {

    @Override
    public void onNotificationReceived(NotificationData data) {

    }

    @Override
    public void onNotificationIntercepted(int interceptType, NotificationData data) {

    }

    @Override
    public void onNotificationView(NotificationData data) {

        // Null or empty campaign ids pass this check. Ids containing the horoscope client marker
        // are skipped, so they neither write a timestamp nor reschedule. ScheduleSubscriber reads
        // the timestamp written here to decide whether a first schedule is still needed.
        if(TextUtils.isEmpty(data.campaignId) || !data.campaignId.contains("horoscope_client_side_notification")) {
            PreferenceStore.getInstance().putLong("on_garmefen_notification_received",
                    System.currentTimeMillis());
            ClientNotificationScheduler.getInstance().scheduleNext();

            // Category 20 views also set "horoscope_notification_received".
            // HoroscopeClientNotifService.shouldShowHoroscope reads it to hold off its own
            // notification for more than 14 hours.
            if(20 == data.categoryId) {
                HoroscopeNotificationScheduler.getInstance().scheduleNext();
                PreferenceStore.getInstance().putLong("horoscope_notification_received",
                        System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onNotificationClick(NotificationData data) {
        // Only clicks on category 20 notifications are recorded, under
        // "horoscope_blink_dot_last_click".
        if(20 == data.categoryId) {
            Logger.log((Object) "Horoscope Notification Clicked");
            PreferenceStore.getInstance().putLong("horoscope_blink_dot_last_click",
                    System.currentTimeMillis());
        }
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
