/*
 * Supplies the saved-favourites data: fetchSavedFavourites returns the API's favourite list passed
 * through the network module's error transformer. The logger and analytics handler are only handed
 * out through the getters.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.models.HotelSavedFavouritesList;

import rx.Observable;

public class SavedFavouritesRepository {
    private HotelBookingApi api;
    private Logger store;
    private ClickHandler analytics;

    public SavedFavouritesRepository(HotelBookingApi api,
                                     Logger store,
                                     ClickHandler analytics) {
        this.store = store;
        this.api = api;
        this.analytics = analytics;
    }

    public Logger getStore() {
        return store;
    }

    public ClickHandler getAnalytics() {
        return analytics;
    }

    public Observable<HotelSavedFavouritesList> fetchSavedFavourites() {
        return api.getFavouriteList().compose(NetworkModule.errorTransformer());
    }
}
