/*
 * RxJava Action1 that forwards each emitted HotelBookingCancelData to
 * HotelBookingDetailFragment.cancelBooking, together with the fragment captured in create. The
 * private constructor means create is the only way to build one, and the cast throws
 * ClassCastException if the stream emits another type.
 */
package com.valvaro.hotels.fragments;

import com.valvaro.hotels.models.HotelBookingCancelData;

import rx.functions.Action1;

final class BookingCancelAction implements Action1 {
    private final HotelBookingDetailFragment fragment;

    private BookingCancelAction(HotelBookingDetailFragment hotelBookingDetailFragment) {
        this.fragment = hotelBookingDetailFragment;
    }

    public static Action1 create(HotelBookingDetailFragment hotelBookingDetailFragment) {
        return new BookingCancelAction(hotelBookingDetailFragment);
    }

    @Override
    public void call(Object obj) {
        HotelBookingDetailFragment.cancelBooking(this.fragment, (HotelBookingCancelData) obj);
    }
}
