package com.zalreto.location;

import com.zalreto.location.data.AutocompleteResponse;

/**
 * Consumer form (rx.functions.Action1): returns nothing, just forwards each selected Prediction to the
 * fragment's onPredictionSelected handler.
 */
final class LocationSearchResultAction implements rx.functions.Action1 {
    private final LocationSearchResultFragment fragment;

    private LocationSearchResultAction(LocationSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LocationSearchResultFragment fragment) {
        return new LocationSearchResultAction(fragment);
    }

    @Override
    public void call(Object obj) {
        LocationSearchResultFragment.onPredictionSelected(this.fragment, (AutocompleteResponse.Prediction) obj);
    }
}
