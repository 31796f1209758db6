package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Handles the done action of InformationDialog for the bound instance. Emissions carry no value.
 */
final class InformationDoneAction implements c_2 {

    private final InformationDialog dialog;

    private InformationDoneAction(InformationDialog dialog) {
        this.dialog = dialog;
    }

    public static c_2 create(InformationDialog dialog) {
        return new InformationDoneAction(dialog);
    }

    @Override
    public void call(Object value) {
        InformationDialog.access$3200(dialog, (Void) value);
    }
}
