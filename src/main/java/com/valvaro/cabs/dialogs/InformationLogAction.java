package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Stateless singleton that sends stream errors to InformationDialog.logError.
 */
final class InformationLogAction implements c_2 {

    private static final InformationLogAction INSTANCE = new InformationLogAction();

    private InformationLogAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        InformationDialog.logError((Throwable) value);
    }
}
