/*
 * Maps each autocomplete response to the value returned by the fragment's static
 * onPredictionResponse, passing the fragment and the query text captured at creation.
 */
package com.zalreto.location;

import com.zalreto.location.data.AutocompleteResponse;

final class LocationSearchPredictionAction implements rx.functions.Func1 {
    private final LocationSearchResultFragment fragment;
    private final String text;

    private LocationSearchPredictionAction(LocationSearchResultFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static rx.functions.Func1 create(LocationSearchResultFragment fragment, String text) {
        return new LocationSearchPredictionAction(fragment, text);
    }

    @Override
    public Object call(Object obj) {
        // The text passed here is the one given to create, not read from the response, so the
        // pairing is fixed per instance.
        return LocationSearchResultFragment.onPredictionResponse(this.fragment, this.text, (AutocompleteResponse) obj);
    }
}
