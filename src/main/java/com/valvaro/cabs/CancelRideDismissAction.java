/*
 * Shared stateless Action1 that treats each emitted value as a Throwable and passes it to
 * UserCancelRideDialog.logOkClickError; values of any other type fail the cast.
 */
package com.valvaro.cabs;

final class CancelRideDismissAction implements rx.functions.Action1 {

    private static final CancelRideDismissAction instance = new CancelRideDismissAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    private CancelRideDismissAction() {

    }

    @Override
    public void call(Object o) {
        UserCancelRideDialog.logOkClickError((Throwable) o);
    }
}
