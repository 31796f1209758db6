package com.valvaro.deals_v2.activities;

/**
 * An rx Action0 with no arguments that acts on the held DealsOrderReviewActivity: each call only
 * invokes that activity's hideLoader.
 */
final class DealsOrderReviewRefreshAction  implements rx.functions.Action0 {
    private final DealsOrderReviewActivity activity;

    private DealsOrderReviewRefreshAction(DealsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(DealsOrderReviewActivity activity) {
        return new DealsOrderReviewRefreshAction(activity);
    }

    @Override public void call() {
        activity.hideLoader();
    }
}
