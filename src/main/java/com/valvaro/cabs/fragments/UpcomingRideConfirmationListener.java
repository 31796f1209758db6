/*
 * Binds an UpcomingRide.Ride to an UpcomingRideFragment. When a confirmation dialog reports a
 * selection, it calls onCancelConfirmationResult with that ride and the selection.
 */
package com.valvaro.cabs.fragments;

import com.valvaro.cabs.data.UpcomingRide;

import modularity.cabs.ConfirmationDialog;

final class UpcomingRideConfirmationListener implements ConfirmationDialog.DialogActionListener {
    private final UpcomingRideFragment fragment;
    private final UpcomingRide.Ride ride;

    private UpcomingRideConfirmationListener(UpcomingRideFragment fragment, UpcomingRide.Ride ride) {
        this.fragment = fragment;
        this.ride = ride;
    }

    /**
     * One listener is tied to one ride, so a dialog for another ride needs a new bind call with
     * that ride.
     */
    public static ConfirmationDialog.DialogActionListener bind(UpcomingRideFragment fragment, UpcomingRide.Ride ride) {
        return new UpcomingRideConfirmationListener(fragment, ride);
    }

    @Override
    public void onClick(int selection) {
        // The selection value is passed unchanged to onCancelConfirmationResult; its meaning is left
        // to that method.
        fragment.onCancelConfirmationResult(ride, selection);
    }
}
