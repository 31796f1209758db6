/*
 * Callbacks for when a search is requested with a HotelListingSearchRequest or is cleared.
 */
package com.valvaro.hotels.listeners;

import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

public interface SearchListener {

    void onSearchRequested(HotelListingSearchRequest searchRequest);

    void onSearchCleared();
}
