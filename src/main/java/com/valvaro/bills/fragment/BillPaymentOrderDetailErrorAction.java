/*
 * Reacts to any emission, such as an error, by stopping the order-detail fragment's polling.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentOrderDetailErrorAction implements Action1 {
    private final BillPaymentOrderDetailFragment fragment;

    private BillPaymentOrderDetailErrorAction(BillPaymentOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentOrderDetailFragment fragment) {
        return new BillPaymentOrderDetailErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The emitted value is ignored, so every call stops polling whatever it carries.
        fragment.stopPolling();
    }
}
