/*
 * Routes a Throwable emitted by an Rx stream to the bill-details fragment's logFailure method.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentBillDetailsFailureAction implements Action1 {
    private final BillPaymentBillDetailsFragment fragment;

    private BillPaymentBillDetailsFailureAction(BillPaymentBillDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentBillDetailsFragment fragment) {
        return new BillPaymentBillDetailsFailureAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The value must be a Throwable; any other type throws ClassCastException before
        // logFailure is reached.
        fragment.logFailure((Throwable) value);
    }
}
