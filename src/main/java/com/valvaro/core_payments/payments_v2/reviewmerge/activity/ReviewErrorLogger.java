/*
 * Stateless singleton error handler for the pay-click stream. It casts each item to Throwable and
 * hands it to the activity's logError.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.activity;

import rx.functions.Action1;

/**
 * Error Logger Class.
 */
final class ReviewErrorLogger implements Action1 {

    private static final ReviewErrorLogger INSTANCE = new ReviewErrorLogger();

    private ReviewErrorLogger() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        MergedOrderReviewBaseActivity.logError((Throwable) o);
    }

}
