package com.valvaro.bills.fragment;

/**
 * Casts each value to Integer and hands it to BillPaymentLandingFragment.onProgress; a value of
 * another type throws.
 */
final class LandingProgressAction implements i.d.c_2 {
    private final BillPaymentLandingFragment fragment;

    private LandingProgressAction(BillPaymentLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(BillPaymentLandingFragment fragment) {
        return new LandingProgressAction(fragment);
    }

    @Override
    public void call(Object value) {
        BillPaymentLandingFragment.onProgress(fragment, (Integer) value);
    }
}
