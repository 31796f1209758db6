package com.valvaro.deals_v2.activities;

/**
 * An rx Action1 that forwards each emitted item, cast to Void, with the held
 * DealsOrderReviewActivity to that activity's static onResultSelected handler.
 */
final class DealsOrderReviewResultAction  implements rx.functions.Action1 {
    private final DealsOrderReviewActivity activity;

    private DealsOrderReviewResultAction(DealsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealsOrderReviewActivity activity) {
        return new DealsOrderReviewResultAction(activity);
    }

    @Override public void call(Object o) {
        DealsOrderReviewActivity.onResultSelected(activity, (Void) o);
    }
}
