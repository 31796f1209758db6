/*
 * View.OnClickListener that sends each click and its view to
 * HomeServicesV2LandingFragment.access$3500 for the captured fragment.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.view.View;

final class HomeServicesV2LandingSecondClickListener implements View.OnClickListener {
    private final HomeServicesV2LandingFragment fragment;

    private HomeServicesV2LandingSecondClickListener(HomeServicesV2LandingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeServicesV2LandingFragment fragment) {
        return new HomeServicesV2LandingSecondClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // This differs from the first landing listener only in the target: access$3500 here,
        // access$3400 there.
        HomeServicesV2LandingFragment.access$3500(fragment, view);
    }
}
