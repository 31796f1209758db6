/*
 * Rx error callback bound to one DealsOrderReviewActivity. call casts the received value to
 * Throwable and forwards it to handleError, failing with ClassCastException for any other type.
 */
package com.valvaro.deals_v2.activities;

final class ReviewErrorAction implements rx.functions.Action1 {

    private final DealsOrderReviewActivity activity;

    private ReviewErrorAction(DealsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealsOrderReviewActivity activity) {
        return new ReviewErrorAction(activity);
    }

    @Override
    public void call(Object throwable) {
        activity.handleError((Throwable) throwable);
    }
}
