/*
 * Casts each emitted value to UserLocation and passes it to the listing activity's
 * handleCachedLocation. Because the cast happens here, a wrong emission type fails inside call
 * rather than in the activity.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.functions.Action1;

final class ListingLocationHandler implements Action1 {
    private final HomeServicesV2ListingActivity target;

    private ListingLocationHandler(HomeServicesV2ListingActivity target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesV2ListingActivity target) {
        return new ListingLocationHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.handleCachedLocation((UserLocation) arg);
    }
}
