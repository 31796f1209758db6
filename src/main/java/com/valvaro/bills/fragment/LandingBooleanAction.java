package com.valvaro.bills.fragment;

/**
 * Casts each value to Boolean and hands it to BillPaymentLandingFragment.updateRefreshFlag for the
 * fragment it holds.
 */
final class LandingBooleanAction implements rx.functions.Action1 {
    private final BillPaymentLandingFragment fragment;

    private LandingBooleanAction(BillPaymentLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BillPaymentLandingFragment fragment) {
        return new LandingBooleanAction(fragment);
    }

    @Override
    public void call(Object value) {
        BillPaymentLandingFragment.updateRefreshFlag(fragment, (Boolean) value);
    }
}
