/*
 * RxJava Action1 that applies each emitted HotelConfig to the search box by calling
 * HotelSearchBoxFragment.applyConfig on the captured fragment. A value that is not a HotelConfig
 * fails the cast.
 */
package com.valvaro.hotels.fragments;

import com.valvaro.hotels.models.HotelConfig;

import rx.functions.Action1;

final class HotelConfigAction implements Action1 {
    private final HotelSearchBoxFragment fragment;

    private HotelConfigAction(HotelSearchBoxFragment hotelSearchBoxFragment) {
        this.fragment = hotelSearchBoxFragment;
    }

    public static Action1 create(HotelSearchBoxFragment hotelSearchBoxFragment) {
        return new HotelConfigAction(hotelSearchBoxFragment);
    }

    @Override
    public void call(Object obj) {
        HotelSearchBoxFragment.applyConfig(this.fragment, (HotelConfig) obj);
    }
}
