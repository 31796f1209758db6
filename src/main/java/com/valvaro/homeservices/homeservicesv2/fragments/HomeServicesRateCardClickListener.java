package com.valvaro.homeservices.homeservicesv2.fragments;

import android.view.View;

final class HomeServicesRateCardClickListener implements View.OnClickListener {
    private final HomeServicesRateCardFragment fragment;

    private HomeServicesRateCardClickListener(HomeServicesRateCardFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeServicesRateCardFragment fragment) {
        return new HomeServicesRateCardClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The only bridge from this click to the rate card fragment's onOfflineRetryClicked handler, which
        // receives the clicked view.
        HomeServicesRateCardFragment.onOfflineRetryClicked(fragment, view);
    }
}
