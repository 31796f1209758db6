/*
 * Maps each UserLocation from an Rx stream to the value returned by the fragment's static
 * onUserLocationResponse, passing both strings fixed at creation.
 */
package com.zalreto.location;

import com.zalreto.utilities.volley.userprofile.UserLocation;

final class LocationSearchUserLocationAction implements rx.functions.Func1 {
    private final LocationSearchResultFragment fragment;
    private final String firstText;
    /**
     * The two strings are passed in the same order they were given to create, so swapping the
     * arguments there swaps them in the handler too.
     */
    private final String secondText;

    private LocationSearchUserLocationAction(LocationSearchResultFragment fragment, String firstText, String secondText) {
        this.fragment = fragment;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static rx.functions.Func1 create(LocationSearchResultFragment fragment, String firstText, String secondText) {
        return new LocationSearchUserLocationAction(fragment, firstText, secondText);
    }

    @Override
    public Object call(Object obj) {
        // An emission that is not a UserLocation fails this cast, and null reaches the handler as
        // null.
        return LocationSearchResultFragment.onUserLocationResponse(this.fragment, this.firstText, this.secondText, (UserLocation) obj);
    }
}
