/*
 * Lets a view's click reach HotelSavedFavouriteListActivity. create captures the activity, and
 * onClick calls a static method of the activity class with both the activity and the clicked view.
 */
package com.valvaro.hotels.activities;

import android.view.View;

/**
 * Click listener that passes the clicked view to onNoInternetRetryClick for the bound activity.
 */
final class FavouriteClickListener implements View.OnClickListener {

    private final HotelSavedFavouriteListActivity activity;

    private FavouriteClickListener(HotelSavedFavouriteListActivity hotelSavedFavouriteListActivity) {
        this.activity = hotelSavedFavouriteListActivity;
    }

    public static View.OnClickListener create(HotelSavedFavouriteListActivity hotelSavedFavouriteListActivity) {
        return new FavouriteClickListener(hotelSavedFavouriteListActivity);
    }

    @Override
    public void onClick(View view) {
        // The activity travels as an argument because onNoInternetRetryClick is static.
        HotelSavedFavouriteListActivity.onNoInternetRetryClick(this.activity, view);
    }
}
