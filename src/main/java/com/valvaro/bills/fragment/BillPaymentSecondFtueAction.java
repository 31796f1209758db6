/*
 * Relays a data-less Rx event to the second FTUE fragment's onCtaClick handler.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentSecondFtueAction implements Action1 {
    private final BillPaymentSecondFtueFragment fragment;

    private BillPaymentSecondFtueAction(BillPaymentSecondFtueFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentSecondFtueFragment fragment) {
        return new BillPaymentSecondFtueAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Void values can only be null, so onCtaClick receives no payload.
        fragment.onCtaClick((Void) value);
    }
}
