/*
 * Casts each value to Throwable and passes it to a newly created
 * BillPaymentReviewActivity.BillPaymentReviewErrorCallback bound to the held activity; a value of
 * another type throws ClassCastException before anything is delegated.
 */
package com.valvaro.bills.activity;

import rx.functions.Action1;

final class BillPaymentReviewErrorCallback implements Action1 {
    private final BillPaymentReviewActivity activity;

    private BillPaymentReviewErrorCallback(BillPaymentReviewActivity billPaymentReviewActivity) {
        this.activity = billPaymentReviewActivity;
    }

    public static Action1 create(BillPaymentReviewActivity billPaymentReviewActivity) {
        return new BillPaymentReviewErrorCallback(billPaymentReviewActivity);
    }

    @Override
    public void call(Object obj) {
        BillPaymentReviewActivity.BillPaymentReviewErrorCallback.create(this.activity).call((Throwable) obj);
    }
}
