/*
 * Delivers BillPaymentConvenienceFees values from an RxJava stream to the review activity: each
 * call casts the value, builds a new nested BillPaymentReviewFeesCallback for the stored activity
 * and invokes it, so no nested instance is reused.
 */
package com.valvaro.bills.activity;

import com.valvaro.bills.data.BillPaymentConvenienceFees;

import rx.functions.Action1;

final class BillPaymentReviewFeesCallback implements Action1 {
    private final BillPaymentReviewActivity activity;

    private BillPaymentReviewFeesCallback(BillPaymentReviewActivity billPaymentReviewActivity) {
        this.activity = billPaymentReviewActivity;
    }

    public static Action1 create(BillPaymentReviewActivity billPaymentReviewActivity) {
        return new BillPaymentReviewFeesCallback(billPaymentReviewActivity);
    }

    @Override
    public void call(Object obj) {
        BillPaymentReviewActivity.BillPaymentReviewFeesCallback.create(this.activity).call((BillPaymentConvenienceFees) obj);
    }
}
