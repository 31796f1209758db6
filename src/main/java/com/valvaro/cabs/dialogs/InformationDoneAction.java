/*
 * An Rx callback bound to one InformationDialog that casts each emission to Void and forwards it,
 * with the dialog, to InformationDialog.access$3200.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class InformationDoneAction implements Action1 {

    private final InformationDialog dialog;

    private InformationDoneAction(InformationDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(InformationDialog dialog) {
        return new InformationDoneAction(dialog);
    }

    @Override
    public void call(Object value) {
        InformationDialog.access$3200(dialog, (Void) value);
    }
}
