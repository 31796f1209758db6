/*
 * Click listener that passes each click on a view to HotelBookingDetailFragment.onBookingClicked,
 * together with the clicked View and the fragment captured in create. Instances come only from
 * create, because the constructor is private.
 */
package com.valvaro.hotels.fragments;

import android.view.View;

final class BookingClickListener implements View.OnClickListener {
    private final HotelBookingDetailFragment fragment;

    private BookingClickListener(HotelBookingDetailFragment hotelBookingDetailFragment) {
        this.fragment = hotelBookingDetailFragment;
    }

    public static View.OnClickListener create(HotelBookingDetailFragment hotelBookingDetailFragment) {
        return new BookingClickListener(hotelBookingDetailFragment);
    }

    @Override
    public void onClick(View view) {
        HotelBookingDetailFragment.onBookingClicked(this.fragment, view);
    }
}
