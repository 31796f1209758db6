/*
 * On each new UserLocation, the search fragment clears its data, stores the location as
 * currentLocation, and then calls loadFlowConstraints. The location is stored before that call, so
 * code reading currentLocation during it sees the new value.
 */
package com.valvaro.deals_v2.fragments;

import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.functions.Action1;

final class DealSearchResultLocationAction implements Action1<UserLocation>{

    private final DealSearchResultFragment fragment;

    private DealSearchResultLocationAction(final DealSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<UserLocation> create(final DealSearchResultFragment fragment) {
        return new DealSearchResultLocationAction(fragment);
    }

    @Override
    public void call(final UserLocation location) {
        fragment.clearData();
        fragment.currentLocation = location;
        fragment.loadFlowConstraints();
    }

}
