/*
 * Routes a Throwable emitted by an Rx stream to the bill-details fragment's dismissError method.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentBillDetailsDismissErrorAction implements Action1 {
    private final BillPaymentBillDetailsFragment fragment;

    private BillPaymentBillDetailsDismissErrorAction(BillPaymentBillDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentBillDetailsFragment fragment) {
        return new BillPaymentBillDetailsDismissErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The value must be a Throwable; any other type throws ClassCastException before
        // dismissError runs.
        fragment.dismissError((Throwable) value);
    }
}
