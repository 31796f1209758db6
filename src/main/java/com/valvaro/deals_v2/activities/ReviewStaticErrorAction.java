/*
 * Stateless error callback shared through getInstance. Each call casts the value to Throwable and
 * passes it to the static DealsOrderReviewActivity.logError.
 */
package com.valvaro.deals_v2.activities;

final class ReviewStaticErrorAction implements rx.functions.Action1 {

    private static final ReviewStaticErrorAction INSTANCE = new ReviewStaticErrorAction();

    private ReviewStaticErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        DealsOrderReviewActivity.logError((Throwable) throwable);
    }
}
