/*
 * RxJava Action1 that opens the check-out date picker by calling
 * HotelSearchBoxFragment.openCheckOutPicker on the fragment captured in create, once for each
 * click event.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class CheckOutClickAction implements Action1 {
    private final HotelSearchBoxFragment fragment;

    private CheckOutClickAction(HotelSearchBoxFragment hotelSearchBoxFragment) {
        this.fragment = hotelSearchBoxFragment;
    }

    public static Action1 create(HotelSearchBoxFragment hotelSearchBoxFragment) {
        return new CheckOutClickAction(hotelSearchBoxFragment);
    }

    @Override
    public void call(Object obj) {
        HotelSearchBoxFragment.openCheckOutPicker(this.fragment, (Void) obj);
    }
}
