package com.zalreto.utilities.notificationFramework.listener;

import com.zalreto.utilities.notificationFramework.data.NotificationData;

/**
 * Provides a code identifying a notification.
 */
public interface NotificationCodeProvider {

    /**
     * @param data
     * @return The notification code.
     */
    int getCode(NotificationData data);
}
