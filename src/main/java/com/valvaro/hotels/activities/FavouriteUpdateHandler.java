/*
 * Relays HotelFavouriteUpdate items from an RxJava stream to the saved-favourites list activity.
 * The bound activity is passed explicitly because onFavouriteUpdate is a static method.
 */
package com.valvaro.hotels.activities;

import com.valvaro.hotels.mvp.model.HotelFavouriteUpdate;

/**
 * Sends each HotelFavouriteUpdate to onFavouriteUpdate for the bound activity.
 */
final class FavouriteUpdateHandler implements rx.functions.Action1 {

    private final HotelSavedFavouriteListActivity activity;

    private FavouriteUpdateHandler(HotelSavedFavouriteListActivity hotelSavedFavouriteListActivity) {
        this.activity = hotelSavedFavouriteListActivity;
    }

    public static rx.functions.Action1 create(HotelSavedFavouriteListActivity hotelSavedFavouriteListActivity) {
        return new FavouriteUpdateHandler(hotelSavedFavouriteListActivity);
    }

    @Override
    public void call(Object obj) {
        // Any emitted value of another type fails at this cast with ClassCastException, so
        // onFavouriteUpdate is never reached for it.
        HotelSavedFavouriteListActivity.onFavouriteUpdate(this.activity, (HotelFavouriteUpdate) obj);
    }
}
