package com.valvaro.bus.activities;

import java.util.List;

/**
 * Passes the emitted value to the activity as a raw List; element types are not checked here.
 */
final class BusOrderReviewListCallback implements i.d.c_2 {
    private final BusOrderReviewActivity activity;

    private BusOrderReviewListCallback(BusOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static i.d.c_2 create(BusOrderReviewActivity activity) {
        return new BusOrderReviewListCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.handleListResult((List) object);
    }
}
