/*
 * RxJava Action1 that, on each event, calls HotelBookingDetailFragment.showRooms with the captured
 * fragment and the room list fixed in create. Every event reuses that same list reference.
 */
package com.valvaro.hotels.fragments;

import java.util.List;

import rx.functions.Action1;

final class BookingRoomsAction implements Action1 {
    private final HotelBookingDetailFragment fragment;
    private final List list;

    private BookingRoomsAction(HotelBookingDetailFragment hotelBookingDetailFragment, List list) {
        this.fragment = hotelBookingDetailFragment;
        this.list = list;
    }

    public static Action1 create(HotelBookingDetailFragment hotelBookingDetailFragment, List list) {
        return new BookingRoomsAction(hotelBookingDetailFragment, list);
    }

    @Override
    public void call(Object obj) {
        // The cast to Void lets null through, so only the event's arrival matters and its value
        // carries nothing.
        HotelBookingDetailFragment.showRooms(this.fragment, this.list, (Void) obj);
    }
}
