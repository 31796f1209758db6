/*
 * View.OnClickListener that routes each click and its view to
 * HomeServicesV2ProductListingFragment.access$3500 on the fragment captured by create.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.view.View;

final class HomeServicesV2ProductListingFirstClickListener implements View.OnClickListener {
    private final HomeServicesV2ProductListingFragment fragment;

    private HomeServicesV2ProductListingFirstClickListener(HomeServicesV2ProductListingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeServicesV2ProductListingFragment fragment) {
        return new HomeServicesV2ProductListingFirstClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // Only the fragment reference is kept, so every click reaches access$3500 with just its
        // own view as input.
        HomeServicesV2ProductListingFragment.access$3500(fragment, view);
    }
}
