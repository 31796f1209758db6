/*
 * Casts each emitted value to Void and hands it to a fresh
 * BillPaymentReviewActivity.BillPaymentReviewCallback built for the stored activity, so every call
 * creates a new nested callback before delegating.
 */
package com.valvaro.bills.activity;

import rx.functions.Action1;

final class BillPaymentReviewCallback implements Action1 {
    private final BillPaymentReviewActivity activity;

    private BillPaymentReviewCallback(BillPaymentReviewActivity billPaymentReviewActivity) {
        this.activity = billPaymentReviewActivity;
    }

    public static Action1 create(BillPaymentReviewActivity billPaymentReviewActivity) {
        return new BillPaymentReviewCallback(billPaymentReviewActivity);
    }

    @Override
    public void call(Object obj) {
        BillPaymentReviewActivity.BillPaymentReviewCallback.create(this.activity).call((Void) obj);
    }
}
