/*
 * Maps a Throwable from the prediction stream to the value returned by the fragment's static
 * onPredictionError, along with the query text captured at creation.
 */
package com.zalreto.location;

final class LocationSearchPredictionErrorAction implements rx.functions.Func1 {
    private final LocationSearchResultFragment fragment;
    private final String text;

    private LocationSearchPredictionErrorAction(LocationSearchResultFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static rx.functions.Func1 create(LocationSearchResultFragment fragment, String text) {
        return new LocationSearchPredictionErrorAction(fragment, text);
    }

    @Override
    public Object call(Object obj) {
        // Whatever the handler returns is emitted in place of the error.
        return LocationSearchResultFragment.onPredictionError(this.fragment, this.text, (Throwable) obj);
    }
}
