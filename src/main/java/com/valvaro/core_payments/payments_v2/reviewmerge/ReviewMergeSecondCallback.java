/*
 * Passes a payment result to an OrderReviewView. create wraps the view, and every onResult call
 * forwards the PaymentStatus unchanged to showPaymentStatus. ReviewMergeLauncher's Context
 * overload gives this callback to PaymentManager.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge;

import com.valvaro.core_payments.payments_v2.PaymentManager.ResultListener;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;
import com.valvaro.core_payments.payments_v2.reviewmerge.contract.OrderReviewView;

final class ReviewMergeSecondCallback implements ResultListener {
    private final OrderReviewView reviewMerge;

    /**
     * The private constructor makes create the only way to build an instance.
     */
    private ReviewMergeSecondCallback(OrderReviewView reviewMerge) {
        this.reviewMerge = reviewMerge;
    }

    public static ResultListener create(OrderReviewView reviewMerge) {
        return new ReviewMergeSecondCallback(reviewMerge);
    }

    @Override
    public void onResult(PaymentStatus paymentStatus) {
        this.reviewMerge.showPaymentStatus(paymentStatus);
    }
}
