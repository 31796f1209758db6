/*
 * Passes each Biller emitted by an Rx stream to the landing fragment's static openAddBill handler.
 */
package com.valvaro.bills.fragment;

import com.valvaro.bills.data.Biller;
import rx.functions.Action1;

final class BillPaymentLandingLimitAction implements Action1 {
    private final BillPaymentLandingFragment fragment;

    private BillPaymentLandingLimitAction(BillPaymentLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentLandingFragment fragment) {
        return new BillPaymentLandingLimitAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The fragment goes in explicitly because the handler is static; a non-Biller value throws
        // ClassCastException.
        BillPaymentLandingFragment.openAddBill(fragment, (Biller) value);
    }
}
