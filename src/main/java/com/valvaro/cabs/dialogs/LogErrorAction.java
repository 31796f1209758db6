package com.valvaro.cabs.dialogs;

import com.zalreto.utilities.Logger;

import i.d.c_2;

/**
 * Shared stateless error handler. Values must be Throwable, or the cast throws ClassCastException.
 */
final class LogErrorAction implements c_2 {

    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        Logger.log((Throwable) value);
    }
}
