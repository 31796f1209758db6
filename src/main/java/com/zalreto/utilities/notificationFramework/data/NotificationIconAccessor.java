/*
 * Exposes the package-private no-argument constructor and fields of NotificationIcon as public
 * static methods. Code outside the package can then build or inspect an icon field by field,
 * bypassing the public constructors.
 */
package com.zalreto.utilities.notificationFramework.data;

public class NotificationIconAccessor {

    public static NotificationIcon createNotificationIcon() {
        return new NotificationIcon();
    }

    public static int getDrawableIcon(NotificationIcon notificationIcon) {
        return notificationIcon.drawableIcon;
    }

    public static int getOverflowIcon(NotificationIcon notificationIcon) {
        return notificationIcon.overflowIcon;
    }

    public static String getIconUrl(NotificationIcon notificationIcon) {
        return notificationIcon.iconUrl;
    }

    public static void setDrawableIcon(NotificationIcon notificationIcon, int drawableIcon) {
        notificationIcon.drawableIcon = drawableIcon;
    }

    /**
     * Stores any value as given. NO_OVERFLOW (-1) and NO_OVERFLOW_WITH_CIRCLE (-2) in
     * NotificationIcon are the named special values.
     */
    public static void setOverflowIcon(NotificationIcon notificationIcon, int overflowIcon) {
        notificationIcon.overflowIcon = overflowIcon;
    }

    public static void setIconUrl(NotificationIcon notificationIcon, String iconUrl) {
        notificationIcon.iconUrl = iconUrl;
    }

}
