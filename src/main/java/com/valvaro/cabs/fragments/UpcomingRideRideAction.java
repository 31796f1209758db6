package com.valvaro.cabs.fragments;

import com.valvaro.cabs.data.UpcomingRide;

import i.d.c_2;

/**
 * Hands each UpcomingRide.Ride delivered to call into onRidesLoaded on the bound fragment.
 */
final class UpcomingRideRideAction implements c_2 {
    private final UpcomingRideFragment fragment;

    private UpcomingRideRideAction(UpcomingRideFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 bind(UpcomingRideFragment fragment) {
        return new UpcomingRideRideAction(fragment);
    }

    @Override
    public void call(Object o) {
        // A single Ride is cast here, not a list; any other type throws ClassCastException.
        fragment.onRidesLoaded((UpcomingRide.Ride) o);
    }
}
