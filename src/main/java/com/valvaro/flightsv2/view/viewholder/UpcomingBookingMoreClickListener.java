/*
 * Click handler for the view-more area of an upcoming booking card. Any click calls the owning
 * holder's onRetry callback without passing booking data.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;

final class UpcomingBookingMoreClickListener implements View.OnClickListener {

    private final UpcomingBookingViewHolder owner;

    private UpcomingBookingMoreClickListener(UpcomingBookingViewHolder owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(UpcomingBookingViewHolder owner) {
        return new UpcomingBookingMoreClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.listener.onRetry();
    }
}
