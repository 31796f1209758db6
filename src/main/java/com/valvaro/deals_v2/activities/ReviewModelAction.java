/*
 * Rx callback bound to one DealsOrderReviewActivity. Each emitted value is cast to the raw
 * ApiResult type and passed to handleValidation, so any generic type argument is not checked here.
 */
package com.valvaro.deals_v2.activities;

import com.valvaro.deals_v2.model.ApiResult;

final class ReviewModelAction implements rx.functions.Action1 {

    private final DealsOrderReviewActivity activity;

    private ReviewModelAction(DealsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealsOrderReviewActivity activity) {
        return new ReviewModelAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.handleValidation((ApiResult) object);
    }
}
