/*
 * View.OnClickListener that routes each click and its view to
 * HomeServicesV2ListingFragment.access$3300 on the fragment captured by create.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.view.View;

final class HomeServicesV2ListingFirstClickListener implements View.OnClickListener {
    private final HomeServicesV2ListingFragment fragment;

    private HomeServicesV2ListingFirstClickListener(HomeServicesV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeServicesV2ListingFragment fragment) {
        return new HomeServicesV2ListingFirstClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The only state is the fragment reference, so each click differs only by the view
        // argument.
        HomeServicesV2ListingFragment.access$3300(fragment, view);
    }
}
