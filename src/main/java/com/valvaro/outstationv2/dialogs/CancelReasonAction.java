/*
 * Rx subscriber for the reason field's text changes: each emitted CharSequence is cast and
 * forwarded, with the dialog, to the static onReasonChanged, which re-reads the field and toggles
 * the confirm button.
 */
package com.valvaro.outstationv2.dialogs;

final class CancelReasonAction implements rx.functions.Action1 {
    private final OutstationV2BookingCancellationDialog dialog;

    private CancelReasonAction(OutstationV2BookingCancellationDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 of(OutstationV2BookingCancellationDialog dialog) {
        return new CancelReasonAction(dialog);
    }

    @Override
    public void call(Object o) {
        OutstationV2BookingCancellationDialog.onReasonChanged(dialog, (CharSequence) o);
    }
}
