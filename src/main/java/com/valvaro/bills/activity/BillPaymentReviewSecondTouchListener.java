/*
 * Lets the review activity handle a view's touch events: onTouch passes the held activity, the
 * view and the event to a static method on BillPaymentReviewActivity and returns its result, where
 * true tells Android the event was consumed.
 */
package com.valvaro.bills.activity;

import android.view.MotionEvent;
import android.view.View;

final class BillPaymentReviewSecondTouchListener implements View.OnTouchListener {
    private final BillPaymentReviewActivity activity;

    private BillPaymentReviewSecondTouchListener(BillPaymentReviewActivity billPaymentReviewActivity) {
        this.activity = billPaymentReviewActivity;
    }

    public static View.OnTouchListener create(BillPaymentReviewActivity billPaymentReviewActivity) {
        return new BillPaymentReviewSecondTouchListener(billPaymentReviewActivity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return BillPaymentReviewActivity.access$6400(this.activity, view, motionEvent);
    }
}
