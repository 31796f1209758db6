/*
 * Shared Rx error handler that casts the value to Throwable and hands it to Logger.logException,
 * so a value that is not a Throwable raises ClassCastException.
 */
package com.valvaro.hotels.adapters;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        Logger.logException((Throwable) obj);
    }
}
