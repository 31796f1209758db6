/*
 * Logs a Throwable under HotelBookingsActivity.TAG through Logger.logThrowable; it holds no state,
 * so one shared instance serves every caller.
 */
package com.valvaro.hotels.activities;

final class BookingsErrorLogger implements rx.functions.Action1 {

    private static final BookingsErrorLogger INSTANCE = new BookingsErrorLogger();

    private BookingsErrorLogger() {
    }

    /**
     * Returns the same shared instance on each call.
     */
    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        com.zalreto.utilities.Logger.logThrowable(HotelBookingsActivity.TAG, (Throwable) obj);
    }
}
