/*
 * RxJava Action1 that opens the guest picker by calling HotelSearchBoxFragment.openGuestPicker on
 * the fragment captured in create, once for each click event.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class GuestClickAction implements Action1 {
    private final HotelSearchBoxFragment fragment;

    private GuestClickAction(HotelSearchBoxFragment hotelSearchBoxFragment) {
        this.fragment = hotelSearchBoxFragment;
    }

    public static Action1 create(HotelSearchBoxFragment hotelSearchBoxFragment) {
        return new GuestClickAction(hotelSearchBoxFragment);
    }

    @Override
    public void call(Object obj) {
        HotelSearchBoxFragment.openGuestPicker(this.fragment, (Void) obj);
    }
}
