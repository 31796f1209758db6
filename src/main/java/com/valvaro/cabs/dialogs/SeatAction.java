package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Forwards each no-value emission to SeatDialog for the bound dialog.
 */
final class SeatAction implements c_2 {

    private final SeatDialog dialog;

    private SeatAction(SeatDialog dialog) {
        this.dialog = dialog;
    }

    public static c_2 create(SeatDialog dialog) {
        return new SeatAction(dialog);
    }

    @Override
    public void call(Object value) {
        SeatDialog.access$2400(dialog, (Void) value);
    }
}
