/*
 * Shared, stateless error subscriber for the view-all bookings click; it casts the error to
 * Throwable and logs it under the upcoming-booking holder's tag.
 */
package com.valvaro.outstationv2.banner;

final class UpcomingBookingErrorAction implements rx.functions.Action1 {
    private static final UpcomingBookingErrorAction INSTANCE = new UpcomingBookingErrorAction();

    private UpcomingBookingErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        UpcomingBookingHolder.logClickError((Throwable) throwable);
    }
}
