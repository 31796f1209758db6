/*
 * Relays a data-less Rx event to the select-biller fragment's static onRetryClicked handler.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentSelectBillerVoidAction implements Action1 {
    private final BillPaymentSelectBillerFragment fragment;

    private BillPaymentSelectBillerVoidAction(BillPaymentSelectBillerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentSelectBillerFragment fragment) {
        return new BillPaymentSelectBillerVoidAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The fragment is passed explicitly because the handler is static, and the Void value is
        // always null.
        BillPaymentSelectBillerFragment.onRetryClicked(fragment, (Void) value);
    }
}
