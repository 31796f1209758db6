package com.zalreto.location;

import com.zalreto.location.data.NearbySearchResponse;

/**
 * Hands each NearbySearchResponse, with the query text captured at creation, to
 * resolveNearbySearch and returns its result.
 */
final class LocationSearchNearbyAction implements rx.functions.Func1 {
    private final LocationSearchResultFragment fragment;
    private final String text;

    private LocationSearchNearbyAction(LocationSearchResultFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static rx.functions.Func1 create(LocationSearchResultFragment fragment, String text) {
        return new LocationSearchNearbyAction(fragment, text);
    }

    @Override
    public Object call(Object obj) {
        return this.fragment.resolveNearbySearch(this.text, (NearbySearchResponse) obj);
    }
}
