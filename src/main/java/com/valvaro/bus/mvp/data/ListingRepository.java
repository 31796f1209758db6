/*
 * Data source for bus search results: fetchListing sends a listing request to BusApi.searchBuses,
 * and fetchListingFilters passes a query map to BusApi.getFilter. Both compose NetworkModule's
 * errorTransformer onto the returned Observable. applyFilter sends journey parameters to the
 * analytics helper.
 */
package com.valvaro.bus.mvp.data;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.models.BusListingFilterData;
import com.valvaro.bus.mvp.model.listing.BusListingModel;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;
import com.valvaro.bus.api.BusApi;

import java.util.Map;

public class ListingRepository {
    private Logger utils;
    private BusApi service;
    private BusAnalytics store;

    public ListingRepository(BusApi service, Logger utils, BusAnalytics store) {
        this.utils = utils;
        this.service = service;
        this.store = store;
    }

    public rx.Observable<BusListingModel> fetchListing(BusListingRequest requestModel) {
        return service.searchBuses(requestModel)
                .compose(NetworkModule.errorTransformer());
    }

    public rx.Observable<BusListingFilterData> fetchListingFilters(@retrofit2.http.QueryMap Map<String, String> queryParams) {
        // The caller's map is passed straight through to getFilter.
        return service.getFilter(queryParams)
                .compose(NetworkModule.errorTransformer());
    }

    /**
     * Exposes the Logger injected at construction.
     */
    public Logger getUtils() {
        return utils;
    }

    public void applyFilter(BusJourneyParams journeyParams) {
        // The call goes to the static BusAnalytics.sendBusEvent with the given journey parameters.
        BusAnalytics.sendBusEvent(journeyParams);
    }
}
