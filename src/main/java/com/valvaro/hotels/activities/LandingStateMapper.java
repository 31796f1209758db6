package com.valvaro.hotels.activities;

import com.zalreto.components.rx.RxBus;

/**
 * Adapts a bus event to the activity's mapping method for use as an rx.functions.Func1 in the onCreate chain.
 */
final class LandingStateMapper implements rx.functions.Func1 {

    private final HotelLandingActivity activity;

    private LandingStateMapper(final HotelLandingActivity object) {
        activity = object;
    }

    public static rx.functions.Func1 forActivity(final HotelLandingActivity activity) {
        return new LandingStateMapper(activity);
    }

    @Override
    public Object call(final Object event) {
        // Throws ClassCastException if the stream carries anything other than an RxBus.RxEvent.
        return activity.toRefreshFlag((RxBus.RxEvent) event);
    }
}
