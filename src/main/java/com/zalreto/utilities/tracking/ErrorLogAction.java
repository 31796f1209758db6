/*
 * Passes any error it receives to EventQueue.logError, through one shared instance that serves as
 * the error handler of an Rx subscriber.
 */
package com.zalreto.utilities.tracking;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        EventQueue.logError((Throwable) throwable);
    }
}
