/*
 * Maps a Throwable from the user-location stream to the value returned by the fragment's static
 * onUserLocationError, passing both strings captured at creation.
 */
package com.zalreto.location;

final class LocationSearchUserLocationErrorAction implements rx.functions.Func1 {
    private final LocationSearchResultFragment fragment;
    private final String firstText;
    private final String secondText;

    private LocationSearchUserLocationErrorAction(LocationSearchResultFragment fragment, String firstText, String secondText) {
        this.fragment = fragment;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static rx.functions.Func1 create(LocationSearchResultFragment fragment, String firstText, String secondText) {
        return new LocationSearchUserLocationErrorAction(fragment, firstText, secondText);
    }

    @Override
    public Object call(Object obj) {
        // The strings keep their create order, firstText then secondText, and the handler's return
        // value is emitted in place of the error.
        return LocationSearchResultFragment.onUserLocationError(this.fragment, this.firstText, this.secondText, (Throwable) obj);
    }
}
