/*
 * Relays a data-less Rx event to the delete-reminder dialog's onConfirm handler.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentDeleteReminderConfirmAction implements Action1 {
    private final BillPaymentDeleteReminderConfirmDialog dialog;

    private BillPaymentDeleteReminderConfirmAction(BillPaymentDeleteReminderConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(BillPaymentDeleteReminderConfirmDialog dialog) {
        return new BillPaymentDeleteReminderConfirmAction(dialog);
    }

    @Override
    public void call(Object value) {
        // Void values can only be null, so onConfirm is triggered by the event alone, with no
        // data.
        dialog.onConfirm((Void) value);
    }
}
