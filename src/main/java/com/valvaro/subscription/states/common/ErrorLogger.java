package com.valvaro.subscription.states.common;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

/**
 * Shared error handler for the highlight timer; it casts to Throwable because it is only used as
 * an onError action.
 */
final class ErrorLogger implements Action1<Object> {

    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static Action1<Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Logger.logException((Throwable) throwable);
    }
}
