/*
 * Shared stateless error subscriber: its single instance casts each error to Throwable and hands
 * it to the dialog's static logError.
 */
package com.valvaro.outstationv2.dialogs;

final class ErrorLogAction implements rx.functions.Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.functions.Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        OutstationV2BookingCancellationDialog.logError((Throwable)o);
    }
}
