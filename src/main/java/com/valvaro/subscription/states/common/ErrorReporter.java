package com.valvaro.subscription.states.common;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

/**
 * Error handler for the delayed highlight post; it is only used for
 * errors.
 */
final class ErrorReporter implements Action1<Throwable> {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.logException(throwable);
    }
}
