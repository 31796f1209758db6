/*
 * Passes a payment result to an OrderReviewView. create wraps the view, and every onResult call
 * forwards the PaymentStatus unchanged to showPaymentStatus. ReviewMergeLauncher's Activity
 * overload gives this callback to PaymentManager.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge;

import com.valvaro.core_payments.payments_v2.PaymentManager.ResultListener;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;
import com.valvaro.core_payments.payments_v2.reviewmerge.contract.OrderReviewView;

final class ReviewMergeFirstCallback implements ResultListener {
    private final OrderReviewView reviewMerge;

    /**
     * The private constructor makes create the only way to build an instance.
     */
    private ReviewMergeFirstCallback(OrderReviewView reviewMerge) {
        this.reviewMerge = reviewMerge;
    }

    public static ResultListener create(OrderReviewView reviewMerge) {
        return new ReviewMergeFirstCallback(reviewMerge);
    }

    @Override
    public void onResult(PaymentStatus paymentStatus) {
        reviewMerge.showPaymentStatus(paymentStatus);
    }
}
