/*
 * Routes errors from an RxJava stream to a HotelBookingsActivity: call casts the incoming value to
 * Throwable and passes it to handleBookingsError.
 */
package com.valvaro.hotels.activities;

final class BookingsErrorHandler implements rx.functions.Action1 {

    private final HotelBookingsActivity activity;

    private BookingsErrorHandler(HotelBookingsActivity hotelBookingsActivity) {
        this.activity = hotelBookingsActivity;
    }

    public static rx.functions.Action1 create(HotelBookingsActivity hotelBookingsActivity) {
        return new BookingsErrorHandler(hotelBookingsActivity);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Throwable fails here with ClassCastException before the activity
        // is reached.
        this.activity.handleBookingsError((Throwable) obj);
    }
}
