/*
 * Shared, stateless error callback for the interval that drives polling; it casts the error to
 * Throwable and passes it to logCancelError.
 */
package com.valvaro.flightsv2.mvp.presenter;

import rx.functions.Action1;

final class CancelErrorLogAction implements Action1
{
    private static final CancelErrorLogAction INSTANCE = new CancelErrorLogAction();

    private CancelErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        CancelFlightPresenter.logCancelError((Throwable) o);
    }
}
