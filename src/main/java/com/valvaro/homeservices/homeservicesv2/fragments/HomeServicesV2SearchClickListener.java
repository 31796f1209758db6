/*
 * View.OnClickListener that passes each click and its view to
 * HomeServicesV2SearchFragment.access$3500 for the fragment captured by create.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.view.View;

final class HomeServicesV2SearchClickListener implements View.OnClickListener {
    private final HomeServicesV2SearchFragment fragment;

    private HomeServicesV2SearchClickListener(HomeServicesV2SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeServicesV2SearchFragment fragment) {
        return new HomeServicesV2SearchClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The fragment reference is the only stored state; the clicked view is the only input that
        // changes per call.
        HomeServicesV2SearchFragment.access$3500(fragment, view);
    }
}
