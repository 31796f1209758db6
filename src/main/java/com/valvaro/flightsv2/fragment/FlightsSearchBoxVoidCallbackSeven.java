/*
 * Rx action that turns each emission into a call to the search box fragment's rotateSwitcher.
 */
package com.valvaro.flightsv2.fragment;

import rx.functions.Action1;

final class FlightsSearchBoxVoidCallbackSeven implements Action1 {
    private final FlightsSearchBoxFragment fragment;

    private FlightsSearchBoxVoidCallbackSeven(FlightsSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new action that holds the fragment while subscribed.
     */
    public static Action1 create (FlightsSearchBoxFragment fragment) {
        return new FlightsSearchBoxVoidCallbackSeven(fragment);
    }

    @Override
    public void call(Object obj) {
        // The emitted value is ignored, so a stream of any type can drive this action.
        fragment.rotateSwitcher();
    }
}
