package com.zalreto.utilities.notificationFramework.listener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only retention: the annotation is used for lint checks on the ints and does not exist at
 * runtime. The values must stay in step with the literals used in AnalyticsNotificationListener
 * and the CTA builders.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NotificationActionType {

    /**
     * No specific action.
     */
    int ACTION_NONE = -1;

    /** Notification was received by the device. */
    int ACTION_RECEIVED = 1;

    /** User clicked an area that showed the notification. */
    int ACTION_CLICK = 2;

    /**
     * User clicked an action button labeled as ok, sure, great or something
     * positive.
     */
    int ACTION_PRIMARY_CTA = 3;

    /**
     * User clicked an action button labeled as cancel, no, skip, remind later
     * or something negative.
     */
    int ACTION_SECONDARY_CTA = 4;
}
