/*
 * View.OnClickListener that sends each click and its view to
 * HomeServicesV2ProductListingFragment.access$3600 on the captured fragment.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.view.View;

final class HomeServicesV2ProductListingSecondClickListener implements View.OnClickListener {
    private final HomeServicesV2ProductListingFragment fragment;

    private HomeServicesV2ProductListingSecondClickListener(HomeServicesV2ProductListingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeServicesV2ProductListingFragment fragment) {
        return new HomeServicesV2ProductListingSecondClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // This matches the first product-listing listener except for the target, access$3600
        // rather than access$3500.
        HomeServicesV2ProductListingFragment.access$3600(fragment, view);
    }
}
