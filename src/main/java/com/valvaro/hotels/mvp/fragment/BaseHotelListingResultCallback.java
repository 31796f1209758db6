/*
 * Turns BaseHotelListingFragment.lambda$onCreate$6 into an RxJava Action1. create captures a
 * fragment, and every HotelCardState delivered to call is handed over with it.
 */
package com.valvaro.hotels.mvp.fragment;

import com.valvaro.hotels.mvp.model.HotelCardState;

final class BaseHotelListingResultCallback implements rx.functions.Action1<HotelCardState> {
    /**
     * Fixed at creation and passed on every call; reusing this callback for another fragment is
     * not possible.
     */
    private final BaseHotelListingFragment fragment;

    private BaseHotelListingResultCallback(BaseHotelListingFragment baseHotelListingFragment) {
        this.fragment = baseHotelListingFragment;
    }

    public static rx.functions.Action1<HotelCardState> create(BaseHotelListingFragment baseHotelListingFragment) {
        return new BaseHotelListingResultCallback(baseHotelListingFragment);
    }

    @Override
    public void call(HotelCardState hotelCardState) {
        BaseHotelListingFragment.lambda$onCreate$6(this.fragment, hotelCardState);
    }
}
