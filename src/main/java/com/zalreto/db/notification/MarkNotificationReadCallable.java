/*
 * Holds a notification id and unique id and, when called, runs
 * NotificationCenterStore.markNotificationRead with them; markReadAsync builds it through create
 * and turns it into an Observable. The store's method always returns true.
 */
package com.zalreto.db.notification;

import java.util.concurrent.Callable;

final class MarkNotificationReadCallable implements Callable<Boolean> {
    private final NotificationCenterStore dao;
    private final int notificationId;
    private final String uniqueId;

    private MarkNotificationReadCallable(NotificationCenterStore dao, int notificationId, String uniqueId) {
        this.dao = dao;
        this.notificationId = notificationId;
        this.uniqueId = uniqueId;
    }

    public static Callable<Boolean> create(NotificationCenterStore dao, int notificationId, String uniqueId) {
        return new MarkNotificationReadCallable(dao, notificationId, uniqueId);
    }

    @Override
    public Boolean call() throws Exception {
        return dao.markNotificationRead(notificationId, uniqueId);
    }
}
