/*
 * Stores each emitted UserLocation as the detail fragment's currentLocation. Nothing is reloaded
 * here, so the new value only matters to code that reads the field later.
 */
package com.valvaro.deals_v2.fragments;

import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.functions.Action1;

final class DealDetailLocationAction implements Action1<UserLocation> {

    private final DealDetailFragment fragment;

    private DealDetailLocationAction(final DealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<UserLocation> create(final DealDetailFragment fragment) {
        return new DealDetailLocationAction(fragment);
    }

    @Override
    public void call(final UserLocation location) {
        fragment.currentLocation = location;
    }

}
