/*
 * Writes each notification callback to Logger under this class's fully qualified name, prefixing
 * the callback name to the string form of the data; dismissal is the only event it does not log.
 */
package com.zalreto.utilities.notificationFramework.listener;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.notificationFramework.data.NotificationData;

public class LoggingNotificationListener implements NotificationListener {

    private static final String TAG = LoggingNotificationListener.class.getName();

    @Override
    public void onNotificationReceived(NotificationData data) {
        log("onNotificationReceived: " + data);
    }

    @Override
    public void onNotificationIntercepted(int reason, NotificationData data) {
        // Only the data is logged; the interception reason is left out of the message.
        log("onNotificationIntercepted: " + data);
    }

    @Override
    public void onNotificationView(NotificationData data) {
        log("onNotificationView: " + data);
    }

    @Override
    public void onNotificationClick(NotificationData data) {
        log("onNotificationClick: " + data);
    }

    @Override
    public void onNotificationPrimaryCtaClick(NotificationData data) {
        log("onNotificationPrimaryCtaClick: " + data);
    }

    @Override
    public void onNotificationSecondaryCtaClick(NotificationData data) {
        log("onNotificationSecondaryCtaClick: " + data);
    }

    @Override
    public void onNotificationDismiss(NotificationData data) {

    }

    @Override
    public void onNotificationSwipe(NotificationData data) {
        log("onNotificationSwipe: " + data);
    }

    /**
     * All messages pass through here so that every line shares TAG; the data is concatenated, so
     * null data prints as "null".
     */
    private static void log(Object o) {
        Logger.log(TAG, o);
    }
}
