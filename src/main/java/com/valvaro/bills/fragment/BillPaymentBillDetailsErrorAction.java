/*
 * Routes a Throwable emitted by an Rx stream to the bill-details fragment's showError method.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentBillDetailsErrorAction implements Action1 {
    private final BillPaymentBillDetailsFragment fragment;

    private BillPaymentBillDetailsErrorAction(BillPaymentBillDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentBillDetailsFragment fragment) {
        return new BillPaymentBillDetailsErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The value must be a Throwable; any other type throws ClassCastException before showError
        // is reached.
        fragment.showError((Throwable) value);
    }
}
