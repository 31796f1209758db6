/*
 * An Rx callback bound to one CarInfoDialog that casts each emission to Void and forwards it, with
 * the dialog, to CarInfoDialog.access$3300.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class CarInfoAction implements Action1 {

    private final CarInfoDialog dialog;

    private CarInfoAction(CarInfoDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(CarInfoDialog dialog) {
        return new CarInfoAction(dialog);
    }

    @Override
    public void call(Object value) {
        CarInfoDialog.access$3300(dialog, (Void) value);
    }
}
