/*
 * Rx callback bound to one DealsOrderReviewActivity. Each emitted value is cast to
 * CouponsListingData and passed to handleCoupons; null passes the cast, and other types throw
 * ClassCastException.
 */
package com.valvaro.deals_v2.activities;

import com.zalreto.coupons.data.CouponsListingData;

final class ReviewCouponsAction implements rx.functions.Action1 {

    private final DealsOrderReviewActivity activity;

    private ReviewCouponsAction(DealsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealsOrderReviewActivity activity) {
        return new ReviewCouponsAction(activity);
    }

    @Override
    public void call(Object data) {
        activity.handleCoupons((CouponsListingData) data);
    }
}
