/*
 * Passes each BillPaymentMarker emitted by an Rx stream to the select-biller fragment's static
 * onBillerClicked handler.
 */
package com.valvaro.bills.fragment;

import com.valvaro.bills.model.BillPaymentMarker;
import rx.functions.Action1;

final class BillPaymentSelectBillerResultAction implements Action1 {
    private final BillPaymentSelectBillerFragment fragment;

    private BillPaymentSelectBillerResultAction(BillPaymentSelectBillerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentSelectBillerFragment fragment) {
        return new BillPaymentSelectBillerResultAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The held fragment is passed explicitly because the handler is static, and a value of
        // another type throws ClassCastException.
        BillPaymentSelectBillerFragment.onBillerClicked(fragment, (BillPaymentMarker) value);
    }
}
