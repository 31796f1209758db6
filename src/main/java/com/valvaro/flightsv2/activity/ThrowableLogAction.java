/*
 * Shared, stateless error callback: instance always returns the same object, and call hands each
 * Throwable to ExceptionLogger.logException without touching any activity.
 */
package com.valvaro.flightsv2.activity;

import com.zalreto.utilities.ExceptionLogger;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1<Throwable> {
    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction() {
    }

    public static Action1<Throwable> instance() {
        return INSTANCE;
    }

    @Override
    public void call(final Throwable throwable) {
        ExceptionLogger.logException(throwable);
    }
}
