package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Stateless singleton that routes errors to SeatDialog.logError.
 */
final class SeatLogAction implements c_2 {

    private static final SeatLogAction INSTANCE = new SeatLogAction();

    private SeatLogAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        SeatDialog.logError((Throwable) value);
    }
}
