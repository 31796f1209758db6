/*
 * Relays a data-less Rx event to the first FTUE fragment's onProceed handler.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentFirstFtueAction implements Action1 {
    private final BillPaymentFirstFtueFragment fragment;

    private BillPaymentFirstFtueAction(BillPaymentFirstFtueFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentFirstFtueFragment fragment) {
        return new BillPaymentFirstFtueAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Void values can only be null, so onProceed receives no payload.
        fragment.onProceed((Void) value);
    }
}
