/*
 * Click handler for an upcoming booking row. It keeps the booking item it was created with and, on
 * any click, passes that item to the owning holder's onBookingSelected callback, ignoring which
 * view was clicked.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;

final class UpcomingBookingClickListener implements View.OnClickListener {

    private final UpcomingBookingViewHolder owner;

    private final FlightsLandingUpcomingBookingItem item;

    private UpcomingBookingClickListener(UpcomingBookingViewHolder owner, FlightsLandingUpcomingBookingItem item) {
        this.owner = owner;
        this.item = item;
    }

    public static View.OnClickListener create(UpcomingBookingViewHolder owner, FlightsLandingUpcomingBookingItem item) {
        return new UpcomingBookingClickListener(owner, item);
    }

    @Override
    public void onClick(View view) {
        owner.listener.onBookingSelected(item);
    }
}
