/*
 * Rx action that forwards each emitted Boolean to the landing bottom fragment's onConfigLoaded.
 */
package com.valvaro.flightsv2.fragment;

import rx.functions.Action1;

final class FlightsLandingBottomBooleanCallback implements Action1 {
    private final FlightsLandingBottomFragment fragment;

    private FlightsLandingBottomBooleanCallback(FlightsLandingBottomFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new action that holds the fragment for as long as the subscription keeps
     * it.
     */
    public static Action1 create (FlightsLandingBottomFragment fragment) {
        return new FlightsLandingBottomBooleanCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Boolean makes this cast throw ClassCastException.
        fragment.onConfigLoaded((Boolean) obj);
    }
}
