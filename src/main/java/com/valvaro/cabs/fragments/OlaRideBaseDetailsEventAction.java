/*
 * Routes each UserLocationEvent emitted to this Action1 into
 * OlaRideBaseDetailsFragment.showLowPeakPricing, so every location event reaches the fragment.
 * Values of other types fail the cast with ClassCastException.
 */
package com.valvaro.cabs.fragments;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import rx.functions.Action1;

final class OlaRideBaseDetailsEventAction implements Action1 {
    private final OlaRideBaseDetailsFragment fragment;

    private OlaRideBaseDetailsEventAction(OlaRideBaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(OlaRideBaseDetailsFragment fragment) {
        return new OlaRideBaseDetailsEventAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showLowPeakPricing((UserLocationEvent) o);
    }
}
