/*
 * Sends clicks on the view this listener is attached to into CabsFragment.onMiniBannerCtaClicked.
 * Its companion, CabsFragmentClickListener, routes clicks to onMiniBannerClicked instead.
 */
package com.valvaro.cabs.fragments;

import android.view.View;

final class CabsFragmentSecondClickListener implements View.OnClickListener {
    private final CabsFragment fragment;

    private CabsFragmentSecondClickListener(CabsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener bind(CabsFragment fragment) {
        return new CabsFragmentSecondClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onMiniBannerCtaClicked(view);
    }
}
