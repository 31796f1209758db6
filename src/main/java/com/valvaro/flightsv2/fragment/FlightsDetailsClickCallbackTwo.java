/*
 * Click listener that passes every click, with its view, to the order-info handler of the
 * FlightsDetailsFragment it was built with.
 */
package com.valvaro.flightsv2.fragment;

import android.view.View;

final class FlightsDetailsClickCallbackTwo implements View.OnClickListener {
    private final FlightsDetailsFragment fragment;

    private FlightsDetailsClickCallbackTwo(FlightsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new listener that keeps a strong reference to the fragment for as long
     * as the view holds it.
     */
    public static View.OnClickListener create (FlightsDetailsFragment fragment) {
        return new FlightsDetailsClickCallbackTwo(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onOrderInfoClicked(view);
    }
}
