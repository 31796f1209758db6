package com.valvaro.deals_v2.activities;

/**
 * Holds the activity strongly while referenced.
 */
final class ReviewPairAction implements i.d.c_2 {

    private final DealsOrderReviewActivity activity;

    private ReviewPairAction(DealsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static i.d.c_2 create(DealsOrderReviewActivity activity) {
        return new ReviewPairAction(activity);
    }

    @Override
    public void call(Object pair) {
        // The value must be an android.support.v4.k.l; anything else throws ClassCastException
        // before handlePair runs.
        activity.handlePair((android.support.v4.k.l) pair);
    }
}
