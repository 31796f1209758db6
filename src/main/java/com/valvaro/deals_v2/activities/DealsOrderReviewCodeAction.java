package com.valvaro.deals_v2.activities;

/**
 * An rx Action1 that casts each emitted item to Integer and passes it, with the held
 * DealsOrderReviewActivity, to that activity's static onErrorCode; any other item type throws
 * ClassCastException.
 */
final class DealsOrderReviewCodeAction  implements rx.functions.Action1 {
    private final DealsOrderReviewActivity activity;

    private DealsOrderReviewCodeAction(DealsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealsOrderReviewActivity activity) {
        return new DealsOrderReviewCodeAction(activity);
    }

    @Override public void call(Object o) {
        DealsOrderReviewActivity.onErrorCode(activity, (Integer) o);
    }
}
