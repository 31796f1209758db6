/*
 * Rx Action1 that calls FlightsListingFragment.onSortClicked with the held fragment whenever its
 * source emits.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsListingVoidAction implements Action1 {

    private final FlightsListingFragment fragment;

    private FlightsListingVoidAction(FlightsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FlightsListingFragment fragment) {
        return new FlightsListingVoidAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Void has no instances, so the cast value can only be null; only the emission matters.
        FlightsListingFragment.onSortClicked(fragment, (Void) value);
    }
}
