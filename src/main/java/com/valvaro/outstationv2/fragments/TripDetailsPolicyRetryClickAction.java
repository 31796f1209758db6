package com.valvaro.outstationv2.fragments;

import android.view.View;

/**
 * Click listener that sends retry taps, with the clicked view, to onRetryClicked on the held
 * policy fragment.
 */
final class TripDetailsPolicyRetryClickAction implements View.OnClickListener {

    private final OutstationV2TripDetailsPolicyFragment fragment;

    private TripDetailsPolicyRetryClickAction(OutstationV2TripDetailsPolicyFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OutstationV2TripDetailsPolicyFragment fragment) {
        return new TripDetailsPolicyRetryClickAction(fragment);
    }

    @Override
    public void onClick(View v) {
        OutstationV2TripDetailsPolicyFragment.onRetryClicked(fragment, v);
    }
}
