package com.valvaro.cabs.dialogs;

import i.d.c_2;

/**
 * Stateless singleton that logs stream errors through InformationDialog.logThrowable.
 */
final class InformationErrorAction implements c_2 {

    private static final InformationErrorAction INSTANCE = new InformationErrorAction();

    private InformationErrorAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        InformationDialog.logThrowable((Throwable) value);
    }
}
