/*
 * Forwards clicks on a view to the held trip details policy fragment's onHeaderClick, passing the
 * clicked view. create builds a new listener for each fragment.
 */
package com.valvaro.outstationv2.fragments;

import android.view.View;

final class TripDetailsPolicyClickListener implements View.OnClickListener {

    private final OutstationV2TripDetailsPolicyFragment fragment;

    private TripDetailsPolicyClickListener(OutstationV2TripDetailsPolicyFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OutstationV2TripDetailsPolicyFragment fragment) {
        return new TripDetailsPolicyClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onHeaderClick(view);
    }
}
