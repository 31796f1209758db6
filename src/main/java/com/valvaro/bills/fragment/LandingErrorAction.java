package com.valvaro.bills.fragment;

/**
 * Stateless error action, so one shared instance serves every subscription.
 */
final class LandingErrorAction implements i.d.c_2 {
    private static final LandingErrorAction INSTANCE = new LandingErrorAction();

    private LandingErrorAction() {
        // Singleton.
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        BillPaymentLandingFragment.logSelectError((Throwable) throwable);
    }
}
