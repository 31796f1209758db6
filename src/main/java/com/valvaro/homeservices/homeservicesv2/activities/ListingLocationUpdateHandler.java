/*
 * Forwards each emitted UserLocation to the listing activity's handleLocationUpdate. The activity
 * reference is final and set once in the private constructor, so a handler always targets the same
 * activity.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.functions.Action1;

final class ListingLocationUpdateHandler implements Action1 {
    private final HomeServicesV2ListingActivity target;

    private ListingLocationUpdateHandler(HomeServicesV2ListingActivity target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesV2ListingActivity target) {
        return new ListingLocationUpdateHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.handleLocationUpdate((UserLocation) arg);
    }
}
