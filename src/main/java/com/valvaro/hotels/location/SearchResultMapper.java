/*
 * Stateless singleton mapping step that turns a SearchLocationResponse into a location list
 * through HotelRequestHelper.toLocationsFromSuggestions; HotelSearchResultFragment.onResult runs
 * it on the io scheduler.
 */
package com.valvaro.hotels.location;

import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.location.model.SearchLocationResponse;

import rx.functions.Func1;

final class SearchResultMapper implements Func1 {
    private static final SearchResultMapper INSTANCE = new SearchResultMapper();

    private SearchResultMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        return HotelRequestHelper.toLocationsFromSuggestions((SearchLocationResponse) response);
    }
}
