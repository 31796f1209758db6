/*
 * RxJava Action1 that casts each emitted item to UserLocationEvent and passes it to
 * onUserLocationEvent on the bound OlaRideBaseDetailsFragment; an item of another type throws
 * ClassCastException.
 */
package com.valvaro.cabs.fragments;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import rx.functions.Action1;

final class RideDetailsEventAction implements Action1 {

    private final OlaRideBaseDetailsFragment fragment;

    private RideDetailsEventAction(OlaRideBaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(OlaRideBaseDetailsFragment fragment) {
        return new RideDetailsEventAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onUserLocationEvent((UserLocationEvent) o);
    }
}
