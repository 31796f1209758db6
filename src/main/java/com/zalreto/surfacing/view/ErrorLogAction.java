/*
 * Shared error callback for Rx subscriptions that casts the value to Throwable and passes it to
 * Logger.logException; getInstance returns one reused instance.
 */
package com.zalreto.surfacing.view;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private final static ErrorLogAction INSTANCE = new ErrorLogAction();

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
