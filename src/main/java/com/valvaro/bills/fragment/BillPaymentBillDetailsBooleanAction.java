/*
 * Passes each Boolean emitted by an Rx stream to the bill-details fragment's onBooleanResult
 * handler.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentBillDetailsBooleanAction implements Action1 {
    private final BillPaymentBillDetailsFragment fragment;

    private BillPaymentBillDetailsBooleanAction(BillPaymentBillDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentBillDetailsFragment fragment) {
        return new BillPaymentBillDetailsBooleanAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A non-Boolean value makes this cast throw ClassCastException inside the subscriber.
        fragment.onBooleanResult((Boolean) value);
    }
}
