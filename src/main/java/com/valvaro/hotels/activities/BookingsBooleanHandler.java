package com.valvaro.hotels.activities;

/**
 * Forwards a Boolean bookings result to handleBookingsResult.
 */
final class BookingsBooleanHandler implements i.d.c_2 {

    private final HotelBookingsActivity activity;

    private BookingsBooleanHandler(HotelBookingsActivity hotelBookingsActivity) {
        this.activity = hotelBookingsActivity;
    }

    public static i.d.c_2 a(HotelBookingsActivity hotelBookingsActivity) {
        return new BookingsBooleanHandler(hotelBookingsActivity);
    }

    @Override
    public void call(Object obj) {
        // The value must be a Boolean or null.
        this.activity.handleBookingsResult((Boolean) obj);
    }
}
