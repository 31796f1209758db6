/*
 * Routes each emission of an RxJava stream to the landing activity's onHelpClicked; the value is
 * cast to Void, so only null values pass without a ClassCastException.
 */
package com.valvaro.bills.activity;

import rx.functions.Action1;

final class BillPaymentLandingStopCallback implements Action1 {
    private final BillPaymentLandingActivity activity;

    private BillPaymentLandingStopCallback(BillPaymentLandingActivity billPaymentLandingActivity) {
        this.activity = billPaymentLandingActivity;
    }

    public static Action1 create(BillPaymentLandingActivity billPaymentLandingActivity) {
        return new BillPaymentLandingStopCallback(billPaymentLandingActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onHelpClicked((Void) obj);
    }
}
