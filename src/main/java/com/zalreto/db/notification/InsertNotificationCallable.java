/*
 * Carries the arguments of one notification insert and runs
 * NotificationCenterStore.insertNotification with them when called, so the store can wrap the
 * insert in an Observable through CallableObservables.fromCallable. The result is true when a new
 * row was written and false when a row with that unique id already existed.
 */
package com.zalreto.db.notification;

import com.zalreto.utilities.notificationFramework.data.NotificationCenterData;

import java.util.concurrent.Callable;

final class InsertNotificationCallable implements Callable<Boolean> {
    private final NotificationCenterStore dao;
    private final NotificationCenterData data;
    private final String uniqueId;
    private final long timestamp;
    private final int countStatus;
    private final int status;
    private final int notificationId;


    private InsertNotificationCallable(NotificationCenterStore dao, NotificationCenterData data, String uniqueId,
                                        long timestamp, int countStatus, int status, int notificationId) {
        this.dao = dao;
        this.data = data;
        this.uniqueId = uniqueId;
        this.timestamp = timestamp;
        this.countStatus = countStatus;
        this.status = status;
        this.notificationId = notificationId;
    }

    /**
     * The constructor is private, so instances come only from this factory, which the store calls
     * from insertNotificationAsync.
     */
    public static Callable<Boolean> create(NotificationCenterStore dao, NotificationCenterData data, String uniqueId,
                                           long timestamp, int countStatus, int status, int notificationId) {
        return new InsertNotificationCallable(dao, data, uniqueId, timestamp, countStatus, status, notificationId);
    }

    @Override
    public Boolean call() throws Exception {
        return dao.insertNotification(data, uniqueId, timestamp, countStatus, status, notificationId);
    }
}
