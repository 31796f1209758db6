/*
 * RxJava Action1 that opens the dates picker by calling HotelBookingDetailFragment.openDatesPicker
 * on the captured fragment for each event. The cast to Void lets null through, so the emitted
 * value carries no data.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class BookingDatesAction implements Action1 {
    private final HotelBookingDetailFragment fragment;

    private BookingDatesAction(HotelBookingDetailFragment hotelBookingDetailFragment) {
        this.fragment = hotelBookingDetailFragment;
    }

    public static Action1 create(HotelBookingDetailFragment hotelBookingDetailFragment) {
        return new BookingDatesAction(hotelBookingDetailFragment);
    }

    @Override
    public void call(Object obj) {
        HotelBookingDetailFragment.openDatesPicker(this.fragment, (Void) obj);
    }
}
