/*
 * View.OnClickListener that routes each click, with the clicked view, to
 * HomeServicesV2LandingFragment.access$3400 on the fragment held since create.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.view.View;

final class HomeServicesV2LandingFirstClickListener implements View.OnClickListener {
    private final HomeServicesV2LandingFragment fragment;

    private HomeServicesV2LandingFirstClickListener(HomeServicesV2LandingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeServicesV2LandingFragment fragment) {
        return new HomeServicesV2LandingFirstClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The listener keeps only the fragment reference, so the clicked view passed here is the
        // only per-click input.
        HomeServicesV2LandingFragment.access$3400(fragment, view);
    }
}
