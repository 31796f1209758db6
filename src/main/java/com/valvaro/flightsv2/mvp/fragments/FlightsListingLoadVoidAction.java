/*
 * Rx Action1 that calls FlightsListingFragment.onBookClicked with the held fragment whenever its
 * source emits.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsListingLoadVoidAction implements Action1 {

    private final FlightsListingFragment fragment;

    private FlightsListingLoadVoidAction(FlightsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FlightsListingFragment fragment) {
        return new FlightsListingLoadVoidAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Void has no instances, so the cast value can only be null; the call just signals that an
        // event happened.
        FlightsListingFragment.onBookClicked(fragment, (Void) value);
    }
}
