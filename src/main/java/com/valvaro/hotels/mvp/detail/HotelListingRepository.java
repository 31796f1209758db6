/*
 * Wraps the booking API for listing screens. Each call returns the API's observable passed through
 * the network module's error transformer, so all of them share one error mapping. It also holds
 * the logger and analytics handler that presenters reach through its getters.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.mvp.model.HotelFavouriteRequest;
import com.valvaro.hotels.mvp.model.HotelFavouriteStatus;
import com.valvaro.hotels.mvp.model.HotelListingData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

import rx.Observable;

public class HotelListingRepository {
    private HotelBookingApi api;
    private Logger store;
    private ClickHandler analytics;

    public HotelListingRepository(HotelBookingApi api,
                                  Logger store,
                                  ClickHandler analytics) {
        this.store = store;
        this.api = api;
        this.analytics = analytics;
    }

    public Observable<HotelListingData> fetchListings(HotelListingSearchRequest request) {
        // Regular search results. The paged presenter calls this for both its first load and its
        // later pages.
        return api.searchListing(request).compose(NetworkModule.errorTransformer());
    }

    public Observable<HotelListingData> refreshListings(HotelListingSearchRequest request) {
        // Uses the favourites search endpoint. The favourites presenter calls this for its
        // listing.
        return api.searchFavourites(request).compose(NetworkModule.errorTransformer());
    }

    /**
     * Presenters log errors and warnings through this logger.
     */
    public Logger getStore() {
        return store;
    }

    /**
     * Used by the tracking methods to send click events.
     */
    public ClickHandler getAnalytics() {
        return analytics;
    }

    public Observable<HotelFavouriteStatus> updateFavourite(HotelFavouriteRequest request) {
        // Sends the favourite change and emits the resulting status for that hotel.
        return api.modifyFavourite(request).compose(NetworkModule.errorTransformer());
    }

    public Observable<HotelFavouriteStatus> getFavouriteStatus(int favouriteListId) {
        return api.deleteFavouriteList(favouriteListId).compose(NetworkModule.errorTransformer());
    }
}
