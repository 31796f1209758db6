/*
 * RxJava callback that casts each emitted value to a raw List and passes it to the activity's
 * handleListResult; element types are not checked here, so the activity gets whatever the stream
 * carried.
 */
package com.valvaro.bus.activities;

import java.util.List;

final class BusOrderReviewListCallback implements rx.functions.Action1 {
    private final BusOrderReviewActivity activity;

    private BusOrderReviewListCallback(BusOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(BusOrderReviewActivity activity) {
        return new BusOrderReviewListCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.handleListResult((List) object);
    }
}
