/*
 * RxJava Action1 that opens the check-in date picker by calling
 * HotelSearchBoxFragment.openCheckInPicker on the fragment captured in create, once for each click
 * event.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class CheckInClickAction implements Action1 {
    private final HotelSearchBoxFragment fragment;

    private CheckInClickAction(HotelSearchBoxFragment hotelSearchBoxFragment) {
        this.fragment = hotelSearchBoxFragment;
    }

    public static Action1 create(HotelSearchBoxFragment hotelSearchBoxFragment) {
        return new CheckInClickAction(hotelSearchBoxFragment);
    }

    @Override
    public void call(Object obj) {
        HotelSearchBoxFragment.openCheckInPicker(this.fragment, (Void) obj);
    }
}
