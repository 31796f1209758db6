/*
 * Shared, stateless Action1 that hands each Throwable it receives to the static
 * HotelSavedFavouriteListActivity.logFavouriteError.
 */
package com.valvaro.hotels.activities;

final class FavouriteErrorLogger implements rx.functions.Action1 {

    private static final FavouriteErrorLogger INSTANCE = new FavouriteErrorLogger();

    private FavouriteErrorLogger() {
    }

    /**
     * Returns the single shared instance.
     */
    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        HotelSavedFavouriteListActivity.logFavouriteError((Throwable) obj);
    }
}
