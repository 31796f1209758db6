/*
 * Adapts an RxJava Action1 callback to a HotelBookingsActivity: each emitted value is cast to
 * Boolean and passed to handleBookingsResult on the activity captured by create.
 */
package com.valvaro.hotels.activities;

final class BookingsBooleanHandler implements rx.functions.Action1 {

    private final HotelBookingsActivity activity;

    private BookingsBooleanHandler(HotelBookingsActivity hotelBookingsActivity) {
        this.activity = hotelBookingsActivity;
    }

    /**
     * Each call returns a new handler bound to the given activity.
     */
    public static rx.functions.Action1 create(HotelBookingsActivity hotelBookingsActivity) {
        return new BookingsBooleanHandler(hotelBookingsActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.handleBookingsResult((Boolean) obj);
    }
}
