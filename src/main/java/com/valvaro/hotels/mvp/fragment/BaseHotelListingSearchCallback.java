/*
 * Turns BaseHotelListingFragment.lambda$onCreate$1 into an RxJava Action1. create binds a
 * fragment, and each HotelListingSearchRequest given to call is forwarded, unchanged, together
 * with that fragment.
 */
package com.valvaro.hotels.mvp.fragment;

import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

final class BaseHotelListingSearchCallback implements rx.functions.Action1<HotelListingSearchRequest> {
    /**
     * Captured once by create and supplied as the first argument every time a search request
     * arrives.
     */
    private final BaseHotelListingFragment fragment;

    private BaseHotelListingSearchCallback(BaseHotelListingFragment baseHotelListingFragment) {
        this.fragment = baseHotelListingFragment;
    }

    public static rx.functions.Action1<HotelListingSearchRequest> create(BaseHotelListingFragment baseHotelListingFragment) {
        return new BaseHotelListingSearchCallback(baseHotelListingFragment);
    }

    @Override
    public void call(HotelListingSearchRequest hotelListingSearchRequest) {
        BaseHotelListingFragment.lambda$onCreate$1(this.fragment, hotelListingSearchRequest);
    }
}
