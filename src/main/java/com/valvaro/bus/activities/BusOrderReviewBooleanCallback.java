/*
 * Adapts an RxJava Action1 to the activity: each emitted value is cast to Boolean and passed to
 * handleBooleanResult, so a non-Boolean emission throws ClassCastException before the activity
 * sees it.
 */
package com.valvaro.bus.activities;

final class BusOrderReviewBooleanCallback implements rx.functions.Action1 {
    private final BusOrderReviewActivity activity;

    private BusOrderReviewBooleanCallback(BusOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(BusOrderReviewActivity activity) {
        return new BusOrderReviewBooleanCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.handleBooleanResult((Boolean) object);
    }
}
