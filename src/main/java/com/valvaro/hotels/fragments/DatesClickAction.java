/*
 * RxJava Action1 that calls HotelSearchBoxFragment.openDatePicker on the captured fragment for
 * each event. The Void cast lets a null event value through unchanged.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class DatesClickAction implements Action1 {
    private final HotelSearchBoxFragment fragment;

    private DatesClickAction(HotelSearchBoxFragment hotelSearchBoxFragment) {
        this.fragment = hotelSearchBoxFragment;
    }

    public static Action1 create(HotelSearchBoxFragment hotelSearchBoxFragment) {
        return new DatesClickAction(hotelSearchBoxFragment);
    }

    @Override
    public void call(Object obj) {
        HotelSearchBoxFragment.openDatePicker(this.fragment, (Void) obj);
    }
}
