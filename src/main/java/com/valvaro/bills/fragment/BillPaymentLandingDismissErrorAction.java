/*
 * Sends each Throwable from an Rx stream to the landing fragment's static logEventError method.
 */
package com.valvaro.bills.fragment;

import rx.functions.Action1;

final class BillPaymentLandingDismissErrorAction implements Action1 {
    /**
     * The action holds no state, so this one shared instance serves every caller.
     */
    private static final BillPaymentLandingDismissErrorAction INSTANCE = new BillPaymentLandingDismissErrorAction();

    private BillPaymentLandingDismissErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        BillPaymentLandingFragment.logEventError((Throwable) value);
    }
}
