/*
 * Click listener that passes each click, with its view, to FlightsListingFragment.onRetryClicked
 * for the fragment it holds.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.view.View;

final class FlightsListingRetryClickListener implements View.OnClickListener {

    private final FlightsListingFragment fragment;

    private FlightsListingRetryClickListener(FlightsListingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private; each call returns a new listener bound to the given fragment.
     */
    public static View.OnClickListener create(FlightsListingFragment fragment) {
        return new FlightsListingRetryClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        FlightsListingFragment.onRetryClicked(fragment, view);
    }
}
