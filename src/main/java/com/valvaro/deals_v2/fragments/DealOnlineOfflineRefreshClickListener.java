/*
 * Click listener that reloads the online/offline landing fragment. Each click calls its loadData,
 * whichever view was clicked, so repeated taps call loadData once per tap.
 */
package com.valvaro.deals_v2.fragments;

import android.view.View;

final class DealOnlineOfflineRefreshClickListener implements View.OnClickListener {

    private final DealOnlineOfflineLandingFragment fragment;

    private DealOnlineOfflineRefreshClickListener(final DealOnlineOfflineLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final DealOnlineOfflineLandingFragment fragment) {
        return new DealOnlineOfflineRefreshClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        fragment.loadData();
    }

}
