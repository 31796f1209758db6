/*
 * Routes clicks on every view this listener is set on to the held filter fragment's onViewClicked,
 * passing the clicked view along unchanged.
 */
package com.valvaro.outstationv2.fragments;

import android.view.View;

final class ListingFilterClickListener implements View.OnClickListener {

    private final OutstationV2ListingFilterFragment fragment;

    private ListingFilterClickListener(OutstationV2ListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OutstationV2ListingFilterFragment fragment) {
        return new ListingFilterClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onViewClicked(view);
    }
}
