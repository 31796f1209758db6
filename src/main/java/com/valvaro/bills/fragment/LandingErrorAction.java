/*
 * One shared instance with no state. It casts each error to Throwable and passes it to
 * BillPaymentLandingFragment.logSelectError, so it can serve any subscriber.
 */
package com.valvaro.bills.fragment;

final class LandingErrorAction implements rx.functions.Action1 {
    private static final LandingErrorAction INSTANCE = new LandingErrorAction();

    private LandingErrorAction() {
        // Singleton.
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        BillPaymentLandingFragment.logSelectError((Throwable) throwable);
    }
}
