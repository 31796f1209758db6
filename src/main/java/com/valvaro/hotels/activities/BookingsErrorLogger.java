package com.valvaro.hotels.activities;

/**
 * Stateless singleton that logs bookings errors statically.
 */
final class BookingsErrorLogger implements i.d.c_2 {

    private static final BookingsErrorLogger INSTANCE = new BookingsErrorLogger();

    private BookingsErrorLogger() {
    }

    public static i.d.c_2 a() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        // The cast requires a Throwable.
        HotelBookingsActivity.logBookingsError((Throwable) obj);
    }
}
