/*
 * Forwards each CharSequence emitted by an Rx stream to the select-biller fragment's static
 * onSearchTextChanged handler.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentSelectBillerTextAction implements Action1 {
    private final BillPaymentSelectBillerFragment fragment;

    private BillPaymentSelectBillerTextAction(BillPaymentSelectBillerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentSelectBillerFragment fragment) {
        return new BillPaymentSelectBillerTextAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Any CharSequence implementation is accepted, and a non-text value throws
        // ClassCastException here.
        BillPaymentSelectBillerFragment.onSearchTextChanged(fragment, (CharSequence) value);
    }
}
