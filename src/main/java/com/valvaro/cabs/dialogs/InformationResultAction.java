package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Forwards each no-value emission to InformationDialog for the bound instance.
 */
final class InformationResultAction implements c_2 {

    private final InformationDialog dialog;

    private InformationResultAction(InformationDialog dialog) {
        this.dialog = dialog;
    }

    public static c_2 create(InformationDialog dialog) {
        return new InformationResultAction(dialog);
    }

    @Override
    public void call(Object value) {
        InformationDialog.access$2400(dialog, (Void) value);
    }
}
