package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.Logger;

import i.d.c_2;

/**
 * Shared stateless error logger for the throttled track error stream.
 */
final class TimeoutErrorLogAction implements c_2 {
    private static final TimeoutErrorLogAction INSTANCE = new TimeoutErrorLogAction();

    private TimeoutErrorLogAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }
    @Override
    public void call(Object o) {
        Logger.log((Throwable) o);
    }
}
