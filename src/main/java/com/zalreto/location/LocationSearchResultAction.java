package com.zalreto.location;

import com.zalreto.location.data.AutocompleteResponse;

/**
 * Consumer form (i.d.c_2): returns nothing, just forwards each selected Prediction to the
 * fragment's onPredictionSelected handler.
 */
final class LocationSearchResultAction implements i.d.c_2 {
    private final LocationSearchResultFragment fragment;

    private LocationSearchResultAction(LocationSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(LocationSearchResultFragment fragment) {
        return new LocationSearchResultAction(fragment);
    }

    @Override
    public void call(Object obj) {
        LocationSearchResultFragment.onPredictionSelected(this.fragment, (AutocompleteResponse.Prediction) obj);
    }
}
