/*
 * An Rx callback bound to one SeatDialog that casts each emission to Void and forwards it, with
 * the dialog, to SeatDialog.access$3200.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class SeatDoneAction implements Action1 {

    private final SeatDialog dialog;

    private SeatDoneAction(SeatDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(SeatDialog dialog) {
        return new SeatDoneAction(dialog);
    }

    @Override
    public void call(Object value) {
        SeatDialog.access$3200(dialog, (Void) value);
    }
}
