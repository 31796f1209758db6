/*
 * Turns a click on any view this listener is set on into CabsFragment.onMiniBannerClicked, passing
 * the clicked view through unchanged.
 */
package com.valvaro.cabs.fragments;

import android.view.View;

final class CabsFragmentClickListener implements View.OnClickListener {
    private final CabsFragment fragment;

    private CabsFragmentClickListener(CabsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener bind(CabsFragment fragment) {
        return new CabsFragmentClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onMiniBannerClicked(view);
    }
}
