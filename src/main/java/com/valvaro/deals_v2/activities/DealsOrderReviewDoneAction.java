package com.valvaro.deals_v2.activities;

/**
 * An rx Action1 for the done action: each emitted item, cast to Void, goes with the held
 * DealsOrderReviewActivity to that activity's static onDoneClicked handler.
 */
final class DealsOrderReviewDoneAction  implements rx.functions.Action1 {
    private final DealsOrderReviewActivity activity;

    private DealsOrderReviewDoneAction(DealsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealsOrderReviewActivity activity) {
        return new DealsOrderReviewDoneAction(activity);
    }

    @Override public void call(Object o) {
        DealsOrderReviewActivity.onDoneClicked(activity, (Void) o);
    }
}
