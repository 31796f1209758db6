/*
 * View.OnClickListener that sends each click, with its view, to
 * HomeServicesV2SlotsFragment.access$3800 on the fragment captured by create.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.view.View;

final class HomeServicesV2SlotsSecondClickListener implements View.OnClickListener {
    private final HomeServicesV2SlotsFragment fragment;

    private HomeServicesV2SlotsSecondClickListener(HomeServicesV2SlotsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeServicesV2SlotsFragment fragment) {
        return new HomeServicesV2SlotsSecondClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // Only the fragment reference is kept, so the clicked view is the only per-click input.
        HomeServicesV2SlotsFragment.access$3800(fragment, view);
    }
}
