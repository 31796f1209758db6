package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Handles the done action of SeatDialog. Emissions carry no value and are ignored.
 */
final class SeatDoneAction implements c_2 {

    private final SeatDialog dialog;

    private SeatDoneAction(SeatDialog dialog) {
        this.dialog = dialog;
    }

    public static c_2 create(SeatDialog dialog) {
        return new SeatDoneAction(dialog);
    }

    @Override
    public void call(Object value) {
        SeatDialog.access$3200(dialog, (Void) value);
    }
}
