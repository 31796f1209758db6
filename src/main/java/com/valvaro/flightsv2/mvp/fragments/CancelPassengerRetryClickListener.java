/*
 * Click listener that passes each click, with its view, to
 * FlightCancelPassengerSelectionFragment.access$2400 for the fragment it holds.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

final class CancelPassengerRetryClickListener implements View.OnClickListener {

    private final FlightCancelPassengerSelectionFragment fragment;

    private CancelPassengerRetryClickListener(FlightCancelPassengerSelectionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this is the only way to get one; each call returns a new
     * listener for the given fragment.
     */
    public static View.OnClickListener create(FlightCancelPassengerSelectionFragment fragment) {
        return new CancelPassengerRetryClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        FlightCancelPassengerSelectionFragment.access$2400(fragment, view);
    }
}
