/*
 * Data source for the popular-destinations screen. Destinations come from the booking API through
 * the network error transformer, and recent searches come from the local recent-search store. It
 * also holds a logger and an analytics handler for callers.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.data.RecentSearch;
import com.zalreto.db.UserRecentSearchDao;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.models.HotelPopularDestination;

import java.util.List;

import rx.Observable;

public class PopularDestinationRepository {
    private HotelBookingApi api;
    private Logger store;
    private ClickHandler analytics;

    public PopularDestinationRepository(HotelBookingApi api,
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

    public Observable<HotelPopularDestination> fetchDestinations() {
        return api.getPopularDestinationsList().compose(NetworkModule.errorTransformer());
    }

    public Observable<List<RecentSearch>> fetchSuggestedList() {
        // Observable.just takes a value that is already computed, so the recent searches are read
        // when this method is called, not when the stream is subscribed. The presenter's
        // subscribeOn therefore does not move this read.
        return Observable.just(UserRecentSearchDao.getRecentSearches(5, 2));
    }
}
