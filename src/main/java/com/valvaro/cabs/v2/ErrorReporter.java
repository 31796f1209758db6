/*
 * Shared stateless RxJava callback that logs every value it receives as an error; a value that is
 * not a Throwable fails the cast.
 */
package com.valvaro.cabs.v2;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ErrorReporter implements Action1 {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Logger.logError((Throwable) o);
    }
}
