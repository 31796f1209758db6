/*
 * Click listener that hands every click, with its view, to the bottom call-to-action handler of
 * the FlightsDetailsFragment it was built with.
 */
package com.valvaro.flightsv2.fragment;

import android.view.View;

final class FlightsDetailsClickCallbackOne implements View.OnClickListener {
    private final FlightsDetailsFragment fragment;

    private FlightsDetailsClickCallbackOne(FlightsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new listener that keeps a strong reference to the fragment for as long
     * as the view holds it.
     */
    public static View.OnClickListener create (FlightsDetailsFragment fragment) {
        return new FlightsDetailsClickCallbackOne(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onBottomCtaClicked(view);
    }
}
