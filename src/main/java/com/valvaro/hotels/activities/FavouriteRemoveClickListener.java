/*
 * Click listener bound to one HotelSavedFavouriteListActivity. On click it hands that activity and
 * the view to a static method of the activity class, with the same shape as
 * FavouriteClickListener.
 */
package com.valvaro.hotels.activities;

import android.view.View;

/**
 * Separate from FavouriteClickListener: passes the clicked view to onErrorRetryClick instead.
 */
final class FavouriteRemoveClickListener implements View.OnClickListener {

    private final HotelSavedFavouriteListActivity activity;

    private FavouriteRemoveClickListener(HotelSavedFavouriteListActivity hotelSavedFavouriteListActivity) {
        this.activity = hotelSavedFavouriteListActivity;
    }

    public static View.OnClickListener create(HotelSavedFavouriteListActivity hotelSavedFavouriteListActivity) {
        return new FavouriteRemoveClickListener(hotelSavedFavouriteListActivity);
    }

    @Override
    public void onClick(View view) {
        // Each click makes exactly one call here; the listener does not filter repeated clicks.
        HotelSavedFavouriteListActivity.onErrorRetryClick(this.activity, view);
    }
}
