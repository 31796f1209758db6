/*
 * Defers NotificationCenterStore.resetCountStatus, which zeroes count_status on every row, until
 * call; resetCountAsync wraps it as an Observable.
 */
package com.zalreto.db.notification;

import java.util.concurrent.Callable;

final class ResetCountCallable implements Callable<Boolean> {
    private final NotificationCenterStore dao;

    private ResetCountCallable(NotificationCenterStore dao) {
        this.dao = dao;
    }

    public static Callable<Boolean> create(NotificationCenterStore dao) {
        return new ResetCountCallable(dao);
    }

    @Override
    public Boolean call() {
        return dao.resetCountStatus();
    }
}
