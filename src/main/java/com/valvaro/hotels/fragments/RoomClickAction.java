/*
 * RxJava Action1 that opens the room picker by calling HotelSearchBoxFragment.openRoomPicker on
 * the fragment captured in create, once for each click event.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class RoomClickAction implements Action1 {
    private final HotelSearchBoxFragment fragment;

    private RoomClickAction(HotelSearchBoxFragment hotelSearchBoxFragment) {
        this.fragment = hotelSearchBoxFragment;
    }

    public static Action1 create(HotelSearchBoxFragment hotelSearchBoxFragment) {
        return new RoomClickAction(hotelSearchBoxFragment);
    }

    @Override
    public void call(Object obj) {
        HotelSearchBoxFragment.openRoomPicker(this.fragment, (Void) obj);
    }
}
