/*
 * Receives coupon listing results from an RxJava stream and passes each one, cast to
 * CouponsListingData, to a nested callback of BillPaymentReviewActivity that is created anew for
 * the held activity on every call; values of other types throw ClassCastException.
 */
package com.valvaro.bills.activity;

import com.zalreto.coupons.data.CouponsListingData;

import rx.functions.Action1;

final class BillPaymentReviewCouponsCallback implements Action1 {
    private final BillPaymentReviewActivity activity;

    private BillPaymentReviewCouponsCallback(BillPaymentReviewActivity billPaymentReviewActivity) {
        this.activity = billPaymentReviewActivity;
    }

    public static Action1 create(BillPaymentReviewActivity billPaymentReviewActivity) {
        return new BillPaymentReviewCouponsCallback(billPaymentReviewActivity);
    }

    @Override
    public void call(Object obj) {
        BillPaymentReviewActivity.BillPaymentReviewCouponsCallback.create(this.activity).call((CouponsListingData) obj);
    }
}
