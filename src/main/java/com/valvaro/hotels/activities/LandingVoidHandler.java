package com.valvaro.hotels.activities;

/**
 * Forwards a Void signal to handleLandingEvent on the bound landing activity.
 */
final class LandingVoidHandler implements i.d.c_2 {

    private final HotelLandingActivity activity;

    private LandingVoidHandler(HotelLandingActivity hotelLandingActivity) {
        this.activity = hotelLandingActivity;
    }

    public static i.d.c_2 a(HotelLandingActivity hotelLandingActivity) {
        return new LandingVoidHandler(hotelLandingActivity);
    }

    @Override
    public void call(Object obj) {
        // Only the event matters, not the payload.
        this.activity.handleLandingEvent((Void) obj);
    }
}
