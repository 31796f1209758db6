/*
 * Any click on the attached view calls onFilterEvent on the online/offline landing fragment
 * captured by create. The clicked View is not inspected.
 */
package com.valvaro.deals_v2.fragments;

import android.view.View;

final class DealOnlineOfflineClickListener implements View.OnClickListener {

    private final DealOnlineOfflineLandingFragment fragment;

    private DealOnlineOfflineClickListener(final DealOnlineOfflineLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final DealOnlineOfflineLandingFragment fragment) {
        return new DealOnlineOfflineClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        fragment.onFilterEvent();
    }

}
