/*
 * Callback that receives a submitted HotelListingSearchRequest.
 */
package com.valvaro.hotels.listeners;

import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

public interface SearchSubmitListener {

    void onSearchSubmitted(HotelListingSearchRequest searchSubmitted);
}
