/*
 * Relays a data-less Rx event to the bill-details fragment's onDone handler.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentBillDetailsDoneAction implements Action1 {
    private final BillPaymentBillDetailsFragment fragment;

    private BillPaymentBillDetailsDoneAction(BillPaymentBillDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentBillDetailsFragment fragment) {
        return new BillPaymentBillDetailsDoneAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Void values can only be null, so onDone reacts to the event itself rather than to any
        // payload.
        fragment.onDone((Void) value);
    }
}
