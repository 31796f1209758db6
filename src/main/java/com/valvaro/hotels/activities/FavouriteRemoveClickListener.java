package com.valvaro.hotels.activities;

import android.view.View;

/**
 * Separate from FavouriteClickListener: passes the clicked view to onRemoveFavouriteClick instead.
 */
final class FavouriteRemoveClickListener implements View.OnClickListener {

    private final HotelSavedFavouriteListActivity activity;

    private FavouriteRemoveClickListener(HotelSavedFavouriteListActivity hotelSavedFavouriteListActivity) {
        this.activity = hotelSavedFavouriteListActivity;
    }

    public static View.OnClickListener a(HotelSavedFavouriteListActivity hotelSavedFavouriteListActivity) {
        return new FavouriteRemoveClickListener(hotelSavedFavouriteListActivity);
    }

    @Override
    public void onClick(View view) {
        // The view is passed as received.
        this.activity.onRemoveFavouriteClick(view);
    }
}
