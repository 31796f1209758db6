package com.zalreto.location;

/**
 * Hands nearby-search failures and the query text captured at creation to onNearbySearchError; its
 * return value replaces the failed result.
 */
final class LocationSearchNearbyErrorAction implements i.d.o {
    private final LocationSearchResultFragment fragment;
    private final String text;

    private LocationSearchNearbyErrorAction(LocationSearchResultFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static i.d.o create(LocationSearchResultFragment fragment, String text) {
        return new LocationSearchNearbyErrorAction(fragment, text);
    }

    @Override
    public Object call(Object obj) {
        return LocationSearchResultFragment.onNearbySearchError(this.fragment, this.text, (Throwable) obj);
    }
}
