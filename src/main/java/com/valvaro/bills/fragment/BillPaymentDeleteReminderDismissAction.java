/*
 * Relays a data-less Rx event to the delete-reminder dialog's onDismiss handler.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentDeleteReminderDismissAction implements Action1 {
    private final BillPaymentDeleteReminderConfirmDialog dialog;

    private BillPaymentDeleteReminderDismissAction(BillPaymentDeleteReminderConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(BillPaymentDeleteReminderConfirmDialog dialog) {
        return new BillPaymentDeleteReminderDismissAction(dialog);
    }

    @Override
    public void call(Object value) {
        // Void values can only be null, so onDismiss is triggered by the event alone, with no
        // data.
        dialog.onDismiss((Void) value);
    }
}
