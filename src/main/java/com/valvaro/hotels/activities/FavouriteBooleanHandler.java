/*
 * Connects an RxJava Boolean stream to HotelSavedFavouriteListActivity. create binds one activity,
 * and call hands that activity and the value to the activity class's static setReloadPending.
 */
package com.valvaro.hotels.activities;

/**
 * Forwards a Boolean result to setReloadPending for the bound list activity.
 */
final class FavouriteBooleanHandler implements rx.functions.Action1 {

    private final HotelSavedFavouriteListActivity activity;

    private FavouriteBooleanHandler(HotelSavedFavouriteListActivity hotelSavedFavouriteListActivity) {
        this.activity = hotelSavedFavouriteListActivity;
    }

    public static rx.functions.Action1 create(HotelSavedFavouriteListActivity hotelSavedFavouriteListActivity) {
        return new FavouriteBooleanHandler(hotelSavedFavouriteListActivity);
    }

    @Override
    public void call(Object obj) {
        // The method is static, so the activity is passed explicitly as the first argument rather
        // than being the receiver.
        HotelSavedFavouriteListActivity.setReloadPending(this.activity, (Boolean) obj);
    }
}
