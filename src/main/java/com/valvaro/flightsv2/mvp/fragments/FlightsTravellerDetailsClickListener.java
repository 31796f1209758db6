/*
 * Click listener that passes each click, with its view, to
 * FlightsTravellerDetailsFragment.access$2400 for the fragment it holds.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

final class FlightsTravellerDetailsClickListener implements View.OnClickListener {

    private final FlightsTravellerDetailsFragment fragment;

    private FlightsTravellerDetailsClickListener(FlightsTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this is the only way to get one; each call returns a new
     * listener.
     */
    public static View.OnClickListener create(FlightsTravellerDetailsFragment fragment) {
        return new FlightsTravellerDetailsClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        FlightsTravellerDetailsFragment.access$2400(fragment, view);
    }
}
