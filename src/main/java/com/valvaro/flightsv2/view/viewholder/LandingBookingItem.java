/*
 * List item that wraps an upcoming booking for the landing screen; it reports view type 3 and
 * returns the booking as its data.
 */
package com.valvaro.flightsv2.view.viewholder;

import com.valvaro.flightsv2.model.ViewTypedItem;

public class LandingBookingItem implements ViewTypedItem {

    public FlightsLandingUpcomingBooking booking;

    @Override
    public Object getData() {
        // Returns the same object as getBooking.
        return getBooking();
    }

    public LandingBookingItem(FlightsLandingUpcomingBooking booking) {
        this.booking = booking;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    public FlightsLandingUpcomingBooking getBooking() {
        return booking;
    }

}
