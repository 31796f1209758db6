package com.valvaro.outstationv2.dialogs;

/**
 * Click callback that submits the reason and closes the dialog; the click value is ignored.
 */
final class CancelConfirmAction implements i.d.c_2 {
    private final OutstationV2BookingCancellationDialog dialog;

    private CancelConfirmAction(OutstationV2BookingCancellationDialog dialog) {
        this.dialog = dialog;
    }

    public static i.d.c_2 of(OutstationV2BookingCancellationDialog dialog) {
        return new CancelConfirmAction(dialog);
    }

    @Override
    public void call(Object o) {
        dialog.submitReason();
    }
}
