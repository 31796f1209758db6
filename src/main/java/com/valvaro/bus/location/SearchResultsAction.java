/*
 * Success callback for BusSearchResultFragment's conversion pipeline, bound to one fragment.
 */
package com.valvaro.bus.location;

import java.util.List;

import rx.functions.Action1;

final class SearchResultsAction implements Action1 {

    private final BusSearchResultFragment fragment;

    private SearchResultsAction(BusSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusSearchResultFragment fragment) {
        return new SearchResultsAction(fragment);
    }

    @Override
    public void call(Object locations) {
        // Runs on the main thread and hands the converted list to deliverResults.
        fragment.deliverResults((List) locations);
    }
}
