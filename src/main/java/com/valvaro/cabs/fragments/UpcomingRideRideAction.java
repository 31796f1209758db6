/*
 * Passes each UpcomingRide.Ride emitted to this Action1 into
 * UpcomingRideFragment.onCancelRideClicked on the bound fragment. Here the ride comes from the
 * stream rather than from bind.
 */
package com.valvaro.cabs.fragments;

import com.valvaro.cabs.data.UpcomingRide;

import rx.functions.Action1;

final class UpcomingRideRideAction implements Action1 {
    private final UpcomingRideFragment fragment;

    private UpcomingRideRideAction(UpcomingRideFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(UpcomingRideFragment fragment) {
        return new UpcomingRideRideAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onCancelRideClicked((UpcomingRide.Ride) o);
    }
}
