/*
 * Rx Action1 that casts each error to Throwable and passes it, with the held fragment, to
 * FlightsOrderDetailsFragment.access$3300.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsOrderDetailsErrorAction implements Action1 {

    private final FlightsOrderDetailsFragment fragment;

    private FlightsOrderDetailsErrorAction(FlightsOrderDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private; each call returns a new action bound to the given fragment.
     */
    public static Action1 create(FlightsOrderDetailsFragment fragment) {
        return new FlightsOrderDetailsErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        FlightsOrderDetailsFragment.access$3300(fragment, (Throwable) value);
    }
}
