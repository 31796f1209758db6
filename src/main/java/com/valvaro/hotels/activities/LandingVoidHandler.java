/*
 * Bridges a Void-typed RxJava stream to HotelLandingActivity. create binds one activity, and each
 * emission, always null for Void, triggers handleLandingEvent on it.
 */
package com.valvaro.hotels.activities;

final class LandingVoidHandler implements rx.functions.Action1 {

    private final HotelLandingActivity activity;

    private LandingVoidHandler(HotelLandingActivity hotelLandingActivity) {
        this.activity = hotelLandingActivity;
    }

    public static rx.functions.Action1 create(HotelLandingActivity hotelLandingActivity) {
        return new LandingVoidHandler(hotelLandingActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.handleLandingEvent((Void) obj);
    }
}
