package com.valvaro.bus.listeners;

import com.valvaro.bus.mvp.model.listing.BusListingRequest;

/**
 * Host of the search box; receives the search the user asked for.
 */
public interface ListingRequestAction {
    void onListingRequest(BusListingRequest request);
}
