/*
 * View.OnClickListener that sends each click, with its view, to
 * HomeServicesV2ListingFragment.access$3400 for the captured fragment.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.view.View;

final class HomeServicesV2ListingSecondClickListener implements View.OnClickListener {
    private final HomeServicesV2ListingFragment fragment;

    private HomeServicesV2ListingSecondClickListener(HomeServicesV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeServicesV2ListingFragment fragment) {
        return new HomeServicesV2ListingSecondClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // This mirrors the first listing listener but targets access$3400 instead of access$3300.
        HomeServicesV2ListingFragment.access$3400(fragment, view);
    }
}
