package com.valvaro.subscription.states.common;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

/**
 * Error handler for the delayed highlight post; it casts to Throwable because it is only used for
 * errors.
 */
final class ErrorReporter implements Action1<Object> {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static Action1<Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Logger.logException((Throwable) throwable);
    }
}
