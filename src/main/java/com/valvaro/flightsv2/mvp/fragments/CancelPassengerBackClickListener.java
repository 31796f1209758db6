/*
 * Click listener that passes each click, with its view, to
 * FlightCancelPassengerSelectionFragment.access$3200 for the fragment it holds.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

final class CancelPassengerBackClickListener implements View.OnClickListener {

    private final FlightCancelPassengerSelectionFragment fragment;

    private CancelPassengerBackClickListener(FlightCancelPassengerSelectionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this is the only way to get one; each call returns a new
     * listener for the given fragment.
     */
    public static View.OnClickListener create(FlightCancelPassengerSelectionFragment fragment) {
        return new CancelPassengerBackClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        FlightCancelPassengerSelectionFragment.access$3200(fragment, view);
    }
}
