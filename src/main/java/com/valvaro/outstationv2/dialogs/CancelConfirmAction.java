/*
 * Rx subscriber for the cancel button's throttled clicks: the emitted value is ignored, and the
 * dialog's submitReason publishes the typed reason and dismisses the dialog.
 */
package com.valvaro.outstationv2.dialogs;

final class CancelConfirmAction implements rx.functions.Action1 {
    private final OutstationV2BookingCancellationDialog dialog;

    private CancelConfirmAction(OutstationV2BookingCancellationDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 of(OutstationV2BookingCancellationDialog dialog) {
        return new CancelConfirmAction(dialog);
    }

    @Override
    public void call(Object o) {
        dialog.submitReason();
    }
}
