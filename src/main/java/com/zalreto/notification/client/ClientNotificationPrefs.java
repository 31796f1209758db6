/*
 * Reads and writes the two preferences that drive client notification scheduling: the next
 * schedule index and the hours added before the next run.
 */
package com.zalreto.notification.client;

import com.zalreto.PreferenceStore;

/**
 * Preference accessors for client side notification scheduling.
 */
public class ClientNotificationPrefs {

    private static final String PREFS_NAME = "client_notification_pref";

    private static final String CLIENT_NOTIFICATION_INDEX = "clientNotificationIndex";
    private static final String CLIENT_NOTIFICATION_SHOWN_TIMERANGE = "CLIENT_NOTIFICATION_SHOWN_TIMERANGE";


    /**
     * Defaults to 0, so with nothing stored the schedule is read from its first entry.
     */
    public static int getNotificationIndex() {
        return PreferenceStore.getInstance().getInt(CLIENT_NOTIFICATION_INDEX, 0);
    }

    public static void setNotificationIndex(int index) {
        PreferenceStore.getInstance().putInt(CLIENT_NOTIFICATION_INDEX, index);
    }

    public static void resetNotificationIndex() {
        setNotificationIndex(0);
    }

    public static int getShownTimeRange() {
        // Defaults to 36; ClientNotificationScheduler.secondsUntilNextRun reads it as the number
        // of hours to add.
        return PreferenceStore.getInstance().getInt(CLIENT_NOTIFICATION_SHOWN_TIMERANGE, 36);
    }

    public static void setShownTimeRange(int range) {
        PreferenceStore.getInstance().putInt(CLIENT_NOTIFICATION_SHOWN_TIMERANGE, range);
    }

}
