/*
 * Click listener that forwards every click on a view to
 * OutstationV2ListingFragment.onBookingCtaClicked, passing the fragment captured at creation and
 * the clicked view.
 */
package com.valvaro.outstationv2.fragments;

import android.view.View;

final class ListingClickAction implements View.OnClickListener {

    private final OutstationV2ListingFragment fragment;

    private ListingClickAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OutstationV2ListingFragment fragment) {
        return new ListingClickAction (fragment);
    }

    @Override
    public void onClick(View v) {
        OutstationV2ListingFragment.onBookingCtaClicked(fragment, v);
    }
}
