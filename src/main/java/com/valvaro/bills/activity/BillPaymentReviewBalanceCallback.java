package com.valvaro.bills.activity;

import rx.functions.Action1;

/**
 * Bridges an Action1 to the review activity; the emitted value must be an android.support.v4.util.Pair
 * or the cast throws.
 */
final class BillPaymentReviewBalanceCallback implements Action1 {
    private final BillPaymentReviewActivity activity;

    private BillPaymentReviewBalanceCallback(BillPaymentReviewActivity billPaymentReviewActivity) {
        this.activity = billPaymentReviewActivity;
    }

    public static Action1 create(BillPaymentReviewActivity billPaymentReviewActivity) {
        return new BillPaymentReviewBalanceCallback(billPaymentReviewActivity);
    }

    @Override
    public void call(Object obj) {
        BillPaymentReviewActivity.BillPaymentReviewBalanceCallback.create(this.activity).call((android.support.v4.util.Pair) obj);
    }
}
