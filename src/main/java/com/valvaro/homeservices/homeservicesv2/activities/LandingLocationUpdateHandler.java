/*
 * Turns each emitted UserLocation into a call to the landing activity's handleLocationUpdate. The
 * handler keeps a fixed reference to that activity for as long as the subscriber holding this
 * Action1 lives.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.functions.Action1;

final class LandingLocationUpdateHandler implements Action1 {
    private final HomeServicesV2LandingActivity target;

    private LandingLocationUpdateHandler(HomeServicesV2LandingActivity target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesV2LandingActivity target) {
        return new LandingLocationUpdateHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.handleLocationUpdate((UserLocation) arg);
    }
}
