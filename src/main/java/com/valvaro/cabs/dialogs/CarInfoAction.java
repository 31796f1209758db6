package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Forwards each no-value emission to CarInfoDialog for the bound dialog.
 */
final class CarInfoAction implements c_2 {

    private final CarInfoDialog dialog;

    private CarInfoAction(CarInfoDialog dialog) {
        this.dialog = dialog;
    }

    public static c_2 create(CarInfoDialog dialog) {
        return new CarInfoAction(dialog);
    }

    @Override
    public void call(Object value) {
        CarInfoDialog.access$3300(dialog, (Void) value);
    }
}
