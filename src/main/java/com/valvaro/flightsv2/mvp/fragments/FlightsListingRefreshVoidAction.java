/*
 * Rx Action1 that calls FlightsListingFragment.onFilterClicked with the held fragment whenever its
 * source emits.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsListingRefreshVoidAction implements Action1 {

    private final FlightsListingFragment fragment;

    private FlightsListingRefreshVoidAction(FlightsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FlightsListingFragment fragment) {
        return new FlightsListingRefreshVoidAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Void has no instances, so the value passed on can only be null; only the emission itself
        // matters.
        FlightsListingFragment.onFilterClicked(fragment, (Void) value);
    }
}
