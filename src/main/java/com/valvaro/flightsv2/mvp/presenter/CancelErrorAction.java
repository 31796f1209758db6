/*
 * Shared, stateless error callback for each cancel-status poll request; it casts the error to
 * Throwable and passes it to logCancelFailure.
 */
package com.valvaro.flightsv2.mvp.presenter;

import rx.functions.Action1;

final class CancelErrorAction implements Action1
{
    private static final CancelErrorAction INSTANCE = new CancelErrorAction();

    private CancelErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        CancelFlightPresenter.logCancelFailure((Throwable) o);
    }
}
