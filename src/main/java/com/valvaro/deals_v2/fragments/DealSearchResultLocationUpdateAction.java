/*
 * Stores each emitted location as currentLocation and passes the same object to getDealSearchData.
 * Unlike DealSearchResultLocationAction, it neither clears data nor loads flow constraints first.
 */
package com.valvaro.deals_v2.fragments;

import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.functions.Action1;

final class DealSearchResultLocationUpdateAction implements Action1<UserLocation>{

    private final DealSearchResultFragment fragment;

    private DealSearchResultLocationUpdateAction(final DealSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<UserLocation> create(final DealSearchResultFragment fragment) {
        return new DealSearchResultLocationUpdateAction(fragment);
    }

    @Override
    public void call(final UserLocation userLocation) {
        fragment.currentLocation = userLocation;
        fragment.getDealSearchData(userLocation);
    }

}
