package com.valvaro.deals_v2.activities;

/**
 * Holds the activity strongly while referenced.
 */
final class ReviewPairAction implements rx.functions.Action1 {

    private final DealsOrderReviewActivity activity;

    private ReviewPairAction(DealsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealsOrderReviewActivity activity) {
        return new ReviewPairAction(activity);
    }

    @Override
    public void call(Object pair) {
        // The value must be an android.support.v4.util.Pair; anything else throws ClassCastException
        // before handlePair runs.
        activity.handlePair((android.support.v4.util.Pair) pair);
    }
}
