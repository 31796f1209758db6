/*
 * Relays a data-less Rx event to the bill-details fragment's onComplete handler.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentBillDetailsCompleteAction implements Action1 {
    private final BillPaymentBillDetailsFragment fragment;

    private BillPaymentBillDetailsCompleteAction(BillPaymentBillDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentBillDetailsFragment fragment) {
        return new BillPaymentBillDetailsCompleteAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Void values can only be null, so onComplete gets no data, only the signal that the event
        // happened.
        fragment.onComplete((Void) value);
    }
}
