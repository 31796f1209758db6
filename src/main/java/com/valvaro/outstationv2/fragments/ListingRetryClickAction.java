/*
 * Click listener that sends each click to OutstationV2ListingFragment.onRetryClicked, passing the
 * fragment captured at creation along with the view that was clicked.
 */
package com.valvaro.outstationv2.fragments;

import android.view.View;

final class ListingRetryClickAction implements View.OnClickListener {

    private final OutstationV2ListingFragment fragment;

    private ListingRetryClickAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OutstationV2ListingFragment fragment) {
        return new ListingRetryClickAction (fragment);
    }

    @Override
    public void onClick(View v) {
        OutstationV2ListingFragment.onRetryClicked(fragment, v);
    }
}
