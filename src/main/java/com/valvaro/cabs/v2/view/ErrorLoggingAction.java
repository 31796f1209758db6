/*
 * Supplies one shared, stateless Action1 that casts each value to Throwable and logs it with
 * Logger.logException, for use as an Rx error callback.
 */
package com.valvaro.cabs.v2.view;

import com.zalreto.utilities.Logger;
import rx.functions.Action1;

final class ErrorLoggingAction implements Action1 {
    private static final ErrorLoggingAction INSTANCE = new ErrorLoggingAction();

    private ErrorLoggingAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override public void call(Object p1) {
        Logger.logException((Throwable) p1);
    }
}
