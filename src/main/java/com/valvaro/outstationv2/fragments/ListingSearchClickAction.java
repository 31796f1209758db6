/*
 * Click listener that sends each click to OutstationV2ListingFragment.onSearchClicked, passing the
 * fragment captured by create and the clicked view, with no state of its own.
 */
package com.valvaro.outstationv2.fragments;

import android.view.View;

final class ListingSearchClickAction implements View.OnClickListener {

    private final OutstationV2ListingFragment fragment;

    private ListingSearchClickAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OutstationV2ListingFragment fragment) {
        return new ListingSearchClickAction(fragment);
    }

    @Override
    public void onClick(View v) {
        OutstationV2ListingFragment.onSearchClicked(fragment, v);
    }
}
