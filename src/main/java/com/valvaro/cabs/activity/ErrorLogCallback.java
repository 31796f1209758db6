/*
 * Shared, stateless error handler that logs any throwable it receives through Logger.logException;
 * one instance serves every subscriber.
 */
package com.valvaro.cabs.activity;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ErrorLogCallback implements Action1 {

    private static final ErrorLogCallback INSTANCE = new ErrorLogCallback();

    private ErrorLogCallback() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Logger.logException((Throwable) o);
    }

}
