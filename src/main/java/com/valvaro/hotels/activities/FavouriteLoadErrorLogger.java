/*
 * Stateless singleton Action1 whose call passes a Throwable to
 * HotelSavedFavouriteListActivity.logLoadError. No activity instance is needed because that method
 * is static.
 */
package com.valvaro.hotels.activities;

final class FavouriteLoadErrorLogger implements rx.functions.Action1 {

    private static final FavouriteLoadErrorLogger INSTANCE = new FavouriteLoadErrorLogger();

    private FavouriteLoadErrorLogger() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        HotelSavedFavouriteListActivity.logLoadError((Throwable) obj);
    }
}
