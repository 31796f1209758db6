/*
 * Forwards each view click, together with the fragment captured at creation, to the static
 * HomeServicesRateCardFragment.onRetryClicked; instances come only from create, because the
 * constructor is private.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.view.View;

final class RateCardClickListener implements View.OnClickListener {
    private final HomeServicesRateCardFragment fragment;

    private RateCardClickListener(HomeServicesRateCardFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeServicesRateCardFragment fragment) {
        return new RateCardClickListener(fragment);
    }

    @Override public void onClick(View v) {
        HomeServicesRateCardFragment.onRetryClicked(this.fragment, v);
    }
}
