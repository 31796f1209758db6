/*
 * Maps each nearby-search response to the captured fragment's toSuggestions result, capturing no
 * query text, unlike the other search adapters.
 */
package com.zalreto.location;

import com.zalreto.location.data.NearbySearchResponse;

final class LocationSearchResultSelectAction implements rx.functions.Func1 {
    private final LocationSearchResultFragment fragment;

    private LocationSearchResultSelectAction(LocationSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(LocationSearchResultFragment fragment) {
        return new LocationSearchResultSelectAction(fragment);
    }

    @Override
    public Object call(Object obj) {
        // This is an instance call on the fragment, and a response of another type fails the cast
        // with ClassCastException.
        return this.fragment.toSuggestions((NearbySearchResponse) obj);
    }
}
