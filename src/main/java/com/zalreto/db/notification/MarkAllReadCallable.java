/*
 * Defers NotificationCenterStore.markAllAsRead until call, letting markAllReadAsync hand it to
 * CallableObservables as a Callable; the result is always true.
 */
package com.zalreto.db.notification;

import java.util.concurrent.Callable;

final class MarkAllReadCallable implements Callable<Boolean> {
    private final NotificationCenterStore dao;

    private MarkAllReadCallable(NotificationCenterStore dao) {
        this.dao = dao;
    }

    public static Callable<Boolean> create(NotificationCenterStore dao) {
        return new MarkAllReadCallable(dao);
    }

    @Override
    public Boolean call() {
        return dao.markAllAsRead();
    }

}
