/*
 * Casts each emitted value to BillClick and passes it, with the held fragment, to
 * BillPaymentLandingFragment.onBillClick. A value of another type throws ClassCastException.
 */
package com.valvaro.bills.fragment;

import com.valvaro.bills.data.BillClick;

final class LandingDataAction implements rx.functions.Action1 {
    private final BillPaymentLandingFragment fragment;

    private LandingDataAction(BillPaymentLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BillPaymentLandingFragment fragment) {
        return new LandingDataAction(fragment);
    }

    @Override
    public void call(Object billClick) {
        BillPaymentLandingFragment.onBillClick(fragment, (BillClick) billClick);
    }
}
