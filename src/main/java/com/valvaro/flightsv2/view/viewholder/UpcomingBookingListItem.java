/*
 * Landing list entry wrapping one upcoming booking. It always reports view type 3 and returns the
 * booking currently held in the public field as its data.
 */
package com.valvaro.flightsv2.view.viewholder;

public class UpcomingBookingListItem implements ViewTypeItem{

    public FlightsLandingUpcomingBooking booking;

    @Override
    public Object getData() {
        return getBooking();
    }

    public UpcomingBookingListItem(FlightsLandingUpcomingBooking booking){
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
