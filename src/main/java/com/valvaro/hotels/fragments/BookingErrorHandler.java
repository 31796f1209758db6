/*
 * RxJava Action1 that routes each emitted Throwable to HotelBookingDetailFragment.handleError on
 * the fragment captured in create. Unlike the stateless logging actions, it holds that fragment
 * and so makes a new instance per call.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class BookingErrorHandler implements Action1 {
    private final HotelBookingDetailFragment fragment;

    private BookingErrorHandler(HotelBookingDetailFragment hotelBookingDetailFragment) {
        this.fragment = hotelBookingDetailFragment;
    }

    public static Action1 create(HotelBookingDetailFragment hotelBookingDetailFragment) {
        return new BookingErrorHandler(hotelBookingDetailFragment);
    }

    @Override
    public void call(Object obj) {
        HotelBookingDetailFragment.handleError(this.fragment, (Throwable) obj);
    }
}
