package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Stateless singleton that logs stream errors through SeatDialog.logThrowable.
 */
final class SeatErrorAction implements c_2 {

    private static final SeatErrorAction INSTANCE = new SeatErrorAction();

    private SeatErrorAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        SeatDialog.logThrowable((Throwable) value);
    }
}
