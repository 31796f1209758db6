/*
 * Calls the landing activity's refreshListings for each emission, casting the value to Void.
 * Because Void has no instances, the emitted value has to be null.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import rx.functions.Action1;

final class LandingRefreshHandler implements Action1 {
    private final HomeServicesV2LandingActivity target;

    private LandingRefreshHandler(HomeServicesV2LandingActivity target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesV2LandingActivity target) {
        return new LandingRefreshHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.refreshListings((Void) arg);
    }
}
