/*
 * View.OnClickListener that routes each click and its view to
 * HomeServicesV2SlotsFragment.access$3700 on the captured fragment.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.view.View;

final class HomeServicesV2SlotsFirstClickListener implements View.OnClickListener {
    private final HomeServicesV2SlotsFragment fragment;

    private HomeServicesV2SlotsFirstClickListener(HomeServicesV2SlotsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeServicesV2SlotsFragment fragment) {
        return new HomeServicesV2SlotsFirstClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // This targets access$3700, while the second slots listener targets access$3800.
        HomeServicesV2SlotsFragment.access$3700(fragment, view);
    }
}
