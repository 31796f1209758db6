/*
 * Forwards each view click to onErrorRetryClick on the HomeServicesV2SearchFragment captured at
 * creation; instances come only from create, because the constructor is private.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.view.View;

final class SearchFragmentSecondClickListener implements View.OnClickListener {
    private final HomeServicesV2SearchFragment fragment;

    private SearchFragmentSecondClickListener(HomeServicesV2SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeServicesV2SearchFragment fragment) {
        return new SearchFragmentSecondClickListener(fragment);
    }

    @Override public void onClick(View v) {
        this.fragment.onErrorRetryClick(v);
    }
}
