/*
 * Forwards each view click to onRetryClick on the HomeServicesV2SearchFragment captured at
 * creation; instances come only from create, because the constructor is private.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.view.View;

final class SearchFragmentFirstClickListener implements View.OnClickListener {
    private final HomeServicesV2SearchFragment fragment;

    private SearchFragmentFirstClickListener(HomeServicesV2SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeServicesV2SearchFragment fragment) {
        return new SearchFragmentFirstClickListener(fragment);
    }

    @Override public void onClick(View v) {
        this.fragment.onRetryClick(v);
    }
}
