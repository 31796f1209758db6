package com.valvaro.subscription.states.common;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

/**
 * * Shared error handler for the highlight timer; it is only used as
 * an onError action.
 */
final class ErrorLogger implements Action1<Throwable> {

    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.logException(throwable);
    }
}
