/*
 * Shared singleton RxJava error callback that casts the emitted value to Throwable and passes it
 * to Logger.logException.
 */
package com.valvaro.cabs.v2;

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
    public void call(Object o) {
        Logger.logException((Throwable) o);
    }
}
