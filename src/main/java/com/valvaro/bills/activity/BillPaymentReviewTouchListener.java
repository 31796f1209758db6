/*
 * Attaches the review activity's touch handling to a view by calling a different static helper on
 * BillPaymentReviewActivity than the second listener uses; a true result marks the event consumed,
 * so the view's own onTouchEvent is skipped.
 */
package com.valvaro.bills.activity;

import android.view.MotionEvent;
import android.view.View;

final class BillPaymentReviewTouchListener implements View.OnTouchListener {
    private final BillPaymentReviewActivity activity;

    private BillPaymentReviewTouchListener(BillPaymentReviewActivity billPaymentReviewActivity) {
        this.activity = billPaymentReviewActivity;
    }

    public static View.OnTouchListener create(BillPaymentReviewActivity billPaymentReviewActivity) {
        return new BillPaymentReviewTouchListener(billPaymentReviewActivity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return BillPaymentReviewActivity.access$6100(this.activity, view, motionEvent);
    }
}
