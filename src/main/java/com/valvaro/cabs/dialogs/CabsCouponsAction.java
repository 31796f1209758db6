package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Forwards each click-stream emission, which carries no value, to CabsCouponsDialog.
 */
final class CabsCouponsAction implements c_2 {

    private final CabsCouponsDialog dialog;

    private CabsCouponsAction(CabsCouponsDialog dialog) {
        this.dialog = dialog;
    }

    public static c_2 create(CabsCouponsDialog dialog) {
        return new CabsCouponsAction(dialog);
    }

    @Override
    public void call(Object value) {
        CabsCouponsDialog.access$2400(dialog, (Void) value);
    }
}
