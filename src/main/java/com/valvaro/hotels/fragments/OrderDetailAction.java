/*
 * RxJava Action1 that passes each emitted HotelOrderBookingDetail to
 * HotelBookingDetailFragment.showOrderDetail with the fragment captured in create. A value of any
 * other type fails the cast.
 */
package com.valvaro.hotels.fragments;

import com.valvaro.hotels.models.HotelOrderBookingDetail;

import rx.functions.Action1;

final class OrderDetailAction implements Action1 {
    private final HotelBookingDetailFragment fragment;

    private OrderDetailAction(HotelBookingDetailFragment hotelBookingDetailFragment) {
        this.fragment = hotelBookingDetailFragment;
    }

    public static Action1 create(HotelBookingDetailFragment hotelBookingDetailFragment) {
        return new OrderDetailAction(hotelBookingDetailFragment);
    }

    @Override
    public void call(Object obj) {
        HotelBookingDetailFragment.showOrderDetail(this.fragment, (HotelOrderBookingDetail) obj);
    }
}
