/*
 * An Rx callback bound to one InformationDialog that casts each emission to Void and forwards it,
 * with the dialog, to InformationDialog.access$2400.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class InformationResultAction implements Action1 {

    private final InformationDialog dialog;

    private InformationResultAction(InformationDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(InformationDialog dialog) {
        return new InformationResultAction(dialog);
    }

    @Override
    public void call(Object value) {
        InformationDialog.access$2400(dialog, (Void) value);
    }
}
