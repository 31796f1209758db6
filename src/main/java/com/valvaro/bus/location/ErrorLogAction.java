package com.valvaro.bus.location;

import i.d.c_2;

/**
 * Stateless shared callback that logs nearby-city lookup errors.
 */
final class ErrorLogAction implements c_2 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {

    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        BusLocationComponentActivity.logError((Throwable) error);
    }
}
