/*
 * Success callback of the search-results pipeline, bound to one fragment; it casts the emitted
 * value to a List and hands it to deliverResults, which calls that fragment's showResults.
 */
package com.valvaro.hotels.location;

import java.util.List;

import rx.functions.Action1;

final class SearchResultsAction implements Action1 {
    private final HotelSearchResultFragment fragment;

    private SearchResultsAction(HotelSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(HotelSearchResultFragment fragment) {
        return new SearchResultsAction(fragment);
    }

    @Override
    public void call(Object locations) {
        HotelSearchResultFragment.deliverResults(fragment, (List) locations);
    }
}
