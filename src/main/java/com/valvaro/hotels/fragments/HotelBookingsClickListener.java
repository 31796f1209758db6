/*
 * View click listener that hands each click, along with the clicked view, to
 * HotelBookingsFragment.handleClick for its captured fragment.
 */
package com.valvaro.hotels.fragments;

import android.view.View;

final class HotelBookingsClickListener implements View.OnClickListener {

    private final HotelBookingsFragment fragment;

    private HotelBookingsClickListener(HotelBookingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HotelBookingsFragment fragment) {
        return new HotelBookingsClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The view is passed through unchanged, so one listener can be attached to several views.
        HotelBookingsFragment.handleClick(fragment, view);
    }
}
