/*
 * Stateless error callback for the activity's coordinate-to-city lookup, shared as a single
 * instance.
 */
package com.valvaro.bus.location;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        // Forwards to the activity's static logError, which logs under its TAG.
        BusLocationComponentActivity.logError((Throwable) error);
    }
}
