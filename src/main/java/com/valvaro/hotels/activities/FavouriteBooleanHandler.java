package com.valvaro.hotels.activities;

/**
 * Forwards a Boolean result to handleFavouriteResult on the bound list activity.
 */
final class FavouriteBooleanHandler implements rx.functions.Action1 {

    private final HotelSavedFavouriteListActivity activity;

    private FavouriteBooleanHandler(HotelSavedFavouriteListActivity hotelSavedFavouriteListActivity) {
        this.activity = hotelSavedFavouriteListActivity;
    }

    public static rx.functions.Action1 a(HotelSavedFavouriteListActivity hotelSavedFavouriteListActivity) {
        return new FavouriteBooleanHandler(hotelSavedFavouriteListActivity);
    }

    @Override
    public void call(Object obj) {
        // The value may be null and is passed on unboxed-free; unboxing depends on the activity.
        this.activity.handleFavouriteResult((Boolean) obj);
    }
}
