/*
 * Sends each Throwable from an Rx stream to the landing fragment's static logFetchError method.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentLandingLogErrorAction implements Action1 {
    /**
     * The action holds no state, so this one shared instance serves every caller.
     */
    private static final BillPaymentLandingLogErrorAction INSTANCE = new BillPaymentLandingLogErrorAction();

    private BillPaymentLandingLogErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        BillPaymentLandingFragment.logFetchError((Throwable) value);
    }
}
