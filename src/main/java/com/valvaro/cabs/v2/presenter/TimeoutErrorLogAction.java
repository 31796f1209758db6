/*
 * Shared, stateless error callback for the throttled trackSubject stream; it casts the error to
 * Throwable and logs it without touching the presenter.
 */
package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class TimeoutErrorLogAction implements Action1 {
    private static final TimeoutErrorLogAction INSTANCE = new TimeoutErrorLogAction();

    private TimeoutErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }
    @Override
    public void call(Object o) {
        Logger.log((Throwable) o);
    }
}
