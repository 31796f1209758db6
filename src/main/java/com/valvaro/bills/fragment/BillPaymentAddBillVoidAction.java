/*
 * Relays a data-less Rx event to the add-bill fragment's onVoid handler.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentAddBillVoidAction implements Action1 {
    private final BillPaymentAddBillFragment fragment;

    private BillPaymentAddBillVoidAction(BillPaymentAddBillFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentAddBillFragment fragment) {
        return new BillPaymentAddBillVoidAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A Void reference can only be null, so the event carries no payload and only its arrival
        // matters.
        fragment.onVoid((Void) value);
    }
}
