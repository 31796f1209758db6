package com.valvaro.bills.fragment;

/**
 * Casts each value to Integer and hands it to BillPaymentLandingFragment.onBillSwiped; a value of
 * another type throws.
 */
final class LandingProgressAction implements rx.functions.Action1 {
    private final BillPaymentLandingFragment fragment;

    private LandingProgressAction(BillPaymentLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BillPaymentLandingFragment fragment) {
        return new LandingProgressAction(fragment);
    }

    @Override
    public void call(Object value) {
        BillPaymentLandingFragment.onBillSwiped(fragment, (Integer) value);
    }
}
