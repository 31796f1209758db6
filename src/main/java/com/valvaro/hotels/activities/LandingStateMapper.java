package com.valvaro.hotels.activities;

import com.zalreto.components.rx.RxBus;

/**
 * Adapts a bus event to the activity's mapping method for use as an i.d.o in the onCreate chain.
 */
final class LandingStateMapper implements i.d.o {

    private final HotelLandingActivity activity;

    private LandingStateMapper(final HotelLandingActivity object) {
        activity = object;
    }

    public static i.d.o forActivity(final HotelLandingActivity activity) {
        return new LandingStateMapper(activity);
    }

    @Override
    public Object call(final Object event) {
        // Throws ClassCastException if the stream carries anything other than an RxBus.RxEvent.
        return activity.lambda$onCreate$203((RxBus.RxEvent) event);
    }
}
