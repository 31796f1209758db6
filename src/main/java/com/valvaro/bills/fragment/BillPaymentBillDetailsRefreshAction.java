/*
 * Relays a data-less Rx event to the bill-details fragment's onRefresh handler.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentBillDetailsRefreshAction implements Action1 {
    private final BillPaymentBillDetailsFragment fragment;

    private BillPaymentBillDetailsRefreshAction(BillPaymentBillDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentBillDetailsFragment fragment) {
        return new BillPaymentBillDetailsRefreshAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Void values can only be null, so onRefresh is driven purely by the event arriving.
        fragment.onRefresh((Void) value);
    }
}
