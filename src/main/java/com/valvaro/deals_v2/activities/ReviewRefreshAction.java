/*
 * Zero-argument Rx action that calls refresh on the DealsOrderReviewActivity captured at creation.
 * It takes no emitted value, so it involves no cast.
 */
package com.valvaro.deals_v2.activities;

final class ReviewRefreshAction implements rx.functions.Action0 {

    private final DealsOrderReviewActivity activity;

    private ReviewRefreshAction(DealsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(DealsOrderReviewActivity activity) {
        return new ReviewRefreshAction(activity);
    }

    @Override
    public void call() {
        activity.refresh();
    }
}
