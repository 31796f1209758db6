/*
 * Gives static read and write access to the fields of an ExpandedNotificationData: priority,
 * title, type, content, time and notification icon. Each getter returns the field as stored, and
 * each setter overwrites it with no checks. Every method dereferences its data argument, so
 * passing null throws a NullPointerException.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import com.zalreto.utilities.notificationFramework.data.NotificationIcon;

public class ExpandedNotificationDataAccessor {

    public static int getPriority(ExpandedNotificationData data) {
        return data.priority;
    }

    public static String getTitle(ExpandedNotificationData data) {
        return data.title;
    }

    /**
     * Type can only be read here. There is no matching setter, so type keeps whatever value the
     * object already holds.
     */
    public static int getType(ExpandedNotificationData data) {
        return data.type;
    }

    public static String getContent(ExpandedNotificationData data) {
        return data.content;
    }

    public static long getTime(ExpandedNotificationData data) {
        return data.time;
    }

    public static NotificationIcon getNotificationIcon(ExpandedNotificationData data) {
        return data.notificationIcon;
    }

    public static void setPriority(ExpandedNotificationData data, int priority) {
        data.priority = priority;
    }

    public static void setTitle(ExpandedNotificationData data , String title) {
        data.title = title;
    }

    public static void setContent(ExpandedNotificationData data, String content) {
        data.content = content;
    }

    public static void setTime(ExpandedNotificationData data, long time) {
        data.time = time;
    }

    public static void setNotificationIcon(ExpandedNotificationData data, NotificationIcon notificationIcon) {
        data.notificationIcon = notificationIcon;
    }

}
