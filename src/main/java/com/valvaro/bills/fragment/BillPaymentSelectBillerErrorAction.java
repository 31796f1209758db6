/*
 * Routes each Throwable from an Rx stream to the select-biller fragment's static
 * onBillersLoadFailed handler.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentSelectBillerErrorAction implements Action1 {
    private final BillPaymentSelectBillerFragment fragment;

    private BillPaymentSelectBillerErrorAction(BillPaymentSelectBillerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentSelectBillerFragment fragment) {
        return new BillPaymentSelectBillerErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The fragment is passed explicitly because the handler is static; a non-Throwable value
        // throws ClassCastException.
        BillPaymentSelectBillerFragment.onBillersLoadFailed(fragment, (Throwable) value);
    }
}
