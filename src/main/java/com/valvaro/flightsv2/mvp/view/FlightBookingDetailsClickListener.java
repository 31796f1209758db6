/*
 * Handles taps on the booking details view's "view more" area. It first reports the tap for
 * analytics, passing whether the details container currently has zero height. It then asks the
 * view to toggle expansion.
 */
package com.valvaro.flightsv2.mvp.view;

import android.view.View;

final class FlightBookingDetailsClickListener implements View.OnClickListener {

    private final FlightBookingDetailsView view;

    private FlightBookingDetailsClickListener(FlightBookingDetailsView view){
        this.view = view;
    }

    public static View.OnClickListener create(FlightBookingDetailsView view){
        return new FlightBookingDetailsClickListener(view);
    }

    @Override
    public void onClick(View v) {
        // A collapsed container means this click opens the details
        view.trackDetailsView(view.detailsContainer.getHeight() == 0);
        // This runs after tracking so that the height check above sees the state from before this
        // tap.
        view.toggleExpand();
    }
}
