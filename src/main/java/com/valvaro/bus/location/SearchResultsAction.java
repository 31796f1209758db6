package com.valvaro.bus.location;

import java.util.List;

import i.d.c_2;

/**
 * Sends converted search results to the fragment it was created with.
 */
final class SearchResultsAction implements c_2 {

    private final BusSearchResultFragment fragment;

    private SearchResultsAction(BusSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusSearchResultFragment fragment) {
        return new SearchResultsAction(fragment);
    }

    @Override
    public void call(Object locations) {
        fragment.deliverResults((List) locations);
    }
}
