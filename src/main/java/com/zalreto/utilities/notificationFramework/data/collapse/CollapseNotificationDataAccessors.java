/*
 * Static getters and setters that read and write the fields of a CollapseNotificationData one
 * field per method, with no validation or conversion. Each method dereferences its data argument
 * without a check, so passing null throws NullPointerException, and the setters accept any value,
 * including null strings and icons.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import com.zalreto.utilities.notificationFramework.data.NotificationIcon;

public class CollapseNotificationDataAccessors {
    public static boolean isDefaultSound(CollapseNotificationData data) {
        return data.isDefaultSound;
    }

    public static int getSmallIcon(CollapseNotificationData data) {
        return data.smallIcon;
    }

    /**
     * There is no matching setter in this class; the type field is written elsewhere, for example
     * by the parcel readers in this package that assign it directly.
     */
    public static int getType(CollapseNotificationData data) {
        return data.type;
    }

    public static String getTitle(CollapseNotificationData data) {
        return data.title;
    }

    public static String getContent(CollapseNotificationData data) {
        return data.content;
    }

    public static NotificationIcon getNotificationIcon(CollapseNotificationData data) {
        return data.notificationIcon;
    }

    public static long getTime(CollapseNotificationData data) {
        return data.time;
    }

    public static void setDefaultSound(CollapseNotificationData data, boolean isDefaultSound) {
        data.isDefaultSound = isDefaultSound;
    }

    public static void setSmallIcon(CollapseNotificationData data, int smallIcon) {
        data.smallIcon = smallIcon;
    }

    public static void setTitle(CollapseNotificationData data, String title) {
        data.title = title;
    }

    public static void setContent(CollapseNotificationData data, String content) {
        data.content = content;
    }

    public static void setNotificationIcon(CollapseNotificationData data, NotificationIcon notificationIcon) {
        data.notificationIcon = notificationIcon;
    }

    public static void setTime(CollapseNotificationData data, long time) {
        data.time = time;
    }
}
