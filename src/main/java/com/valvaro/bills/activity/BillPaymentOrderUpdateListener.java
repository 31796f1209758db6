/*
 * Wraps the order-update activity's showLoader in a no-argument RxJava Action0, so the activity
 * shows its loader each time whatever holds this action invokes it.
 */
package com.valvaro.bills.activity;

import rx.functions.Action0;

final class BillPaymentOrderUpdateListener implements Action0 {
    private final BillPaymentOrderUpdateActivity activity;

    private BillPaymentOrderUpdateListener(BillPaymentOrderUpdateActivity billPaymentOrderUpdateActivity) {
        this.activity = billPaymentOrderUpdateActivity;
    }

    public static Action0 create(BillPaymentOrderUpdateActivity billPaymentOrderUpdateActivity) {
        return new BillPaymentOrderUpdateListener(billPaymentOrderUpdateActivity);
    }

    @Override
    public void call() {
        this.activity.showLoader();
    }
}
