/*
 * RxJava callback that casts each received object to Throwable and hands it to the activity's
 * handleError; the private constructor leaves create as the only way to build one.
 */
package com.valvaro.bus.activities;

final class BusOrderReviewErrorCallback implements rx.functions.Action1 {
    private final BusOrderReviewActivity activity;

    private BusOrderReviewErrorCallback(BusOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(BusOrderReviewActivity activity) {
        return new BusOrderReviewErrorCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.handleError((Throwable) object);
    }
}
