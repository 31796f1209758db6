/*
 * Click listener that passes each click, with its view, to FlightsListingFragment.onBackClicked
 * for the fragment it holds.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

final class FlightsListingClickListener implements View.OnClickListener {

    private final FlightsListingFragment fragment;

    private FlightsListingClickListener(FlightsListingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private; each call returns a new listener bound to the given fragment.
     */
    public static View.OnClickListener create(FlightsListingFragment fragment) {
        return new FlightsListingClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        FlightsListingFragment.onBackClicked(fragment, view);
    }
}
