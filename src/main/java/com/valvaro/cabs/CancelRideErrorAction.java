/*
 * Single shared Action1 that casts each value to Throwable and logs it through
 * UserCancelRideDialog.logYesClickError; it keeps no state, so one instance serves every
 * subscriber.
 */
package com.valvaro.cabs;

final class CancelRideErrorAction implements rx.functions.Action1 {

    private static final CancelRideErrorAction instance = new CancelRideErrorAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    private CancelRideErrorAction() {}

    @Override
    public void call(Object o) {
        UserCancelRideDialog.logYesClickError((Throwable) o);
    }
}
