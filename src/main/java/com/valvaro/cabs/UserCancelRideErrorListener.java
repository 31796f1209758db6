/*
 * Error action that keeps no state: every Throwable it receives goes to
 * UserCancelRideDialog.logNoClickError. getInstance always returns the same single instance.
 */
package com.valvaro.cabs;

final class UserCancelRideErrorListener implements rx.functions.Action1<Throwable> {
    private static final UserCancelRideErrorListener INSTANCE = new UserCancelRideErrorListener();

    private UserCancelRideErrorListener() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Throwable throwable) {
        UserCancelRideDialog.logNoClickError(throwable);
    }
}
