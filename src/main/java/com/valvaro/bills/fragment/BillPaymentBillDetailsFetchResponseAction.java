/*
 * Hands each BillFetchResponse emitted by an Rx stream to the bill-details fragment's
 * showBillDetails method for display.
 */
package com.valvaro.bills.fragment;

import com.valvaro.bills.data.BillFetchResponse;
import rx.functions.Action1;

final class BillPaymentBillDetailsFetchResponseAction implements Action1 {
    private final BillPaymentBillDetailsFragment fragment;

    private BillPaymentBillDetailsFetchResponseAction(BillPaymentBillDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentBillDetailsFragment fragment) {
        return new BillPaymentBillDetailsFetchResponseAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A value of another type throws ClassCastException here, so the stream feeding this
        // action must emit BillFetchResponse objects.
        fragment.showBillDetails((BillFetchResponse) value);
    }
}
