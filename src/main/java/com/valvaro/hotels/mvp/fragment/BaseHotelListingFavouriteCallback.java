/*
 * Turns BaseHotelListingFragment.lambda$onCreate$7 into an RxJava Action1. create binds a
 * fragment, and each HotelFavouriteUpdate that reaches call is forwarded together with that
 * fragment.
 */
package com.valvaro.hotels.mvp.fragment;

import com.valvaro.hotels.mvp.model.HotelFavouriteUpdate;

final class BaseHotelListingFavouriteCallback implements rx.functions.Action1<HotelFavouriteUpdate> {
    /**
     * Set once at creation and passed as the first argument on every call, so each fragment needs
     * its own callback.
     */
    private final BaseHotelListingFragment fragment;

    private BaseHotelListingFavouriteCallback(BaseHotelListingFragment baseHotelListingFragment) {
        this.fragment = baseHotelListingFragment;
    }

    public static rx.functions.Action1<HotelFavouriteUpdate> create(BaseHotelListingFragment baseHotelListingFragment) {
        return new BaseHotelListingFavouriteCallback(baseHotelListingFragment);
    }

    @Override
    public void call(HotelFavouriteUpdate hotelFavouriteUpdate) {
        BaseHotelListingFragment.lambda$onCreate$7(this.fragment, hotelFavouriteUpdate);
    }
}
