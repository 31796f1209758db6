package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Stateless singleton that passes stream errors to CarInfoDialog.logError.
 */
final class CarInfoErrorAction implements c_2 {

    private static final CarInfoErrorAction INSTANCE = new CarInfoErrorAction();

    private CarInfoErrorAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        CarInfoDialog.logError((Throwable) value);
    }
}
