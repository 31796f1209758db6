/*
 * View.OnClickListener that routes each click, with its view, to
 * HomeServicesV2SearchFragment.access$3600 on the fragment held since create.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.view.View;

final class HomeServicesV2SearchAltClickListener implements View.OnClickListener {
    private final HomeServicesV2SearchFragment fragment;

    private HomeServicesV2SearchAltClickListener(HomeServicesV2SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeServicesV2SearchFragment fragment) {
        return new HomeServicesV2SearchAltClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // This targets access$3600, while the sibling search listener targets access$3500.
        HomeServicesV2SearchFragment.access$3600(fragment, view);
    }
}
