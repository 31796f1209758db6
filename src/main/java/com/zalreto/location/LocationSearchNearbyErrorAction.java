/*
 * Maps a Throwable from the nearby-search stream to the value returned by the fragment's static
 * onNearbySearchError, along with the query text captured at creation.
 */
package com.zalreto.location;

final class LocationSearchNearbyErrorAction implements rx.functions.Func1 {
    private final LocationSearchResultFragment fragment;
    private final String text;

    private LocationSearchNearbyErrorAction(LocationSearchResultFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static rx.functions.Func1 create(LocationSearchResultFragment fragment, String text) {
        return new LocationSearchNearbyErrorAction(fragment, text);
    }

    @Override
    public Object call(Object obj) {
        // The handler's return value becomes the emitted value, so the handler decides what the
        // stream carries after the error.
        return LocationSearchResultFragment.onNearbySearchError(this.fragment, this.text, (Throwable) obj);
    }
}
