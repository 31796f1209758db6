/*
 * Passes each emitted Throwable to the landing activity's handleLocationFailure. The constructor
 * is private, so instances come only from the static create factory.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import rx.functions.Action1;

final class LandingFailureHandler implements Action1 {
    private final HomeServicesV2LandingActivity target;

    private LandingFailureHandler(HomeServicesV2LandingActivity target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesV2LandingActivity target) {
        return new LandingFailureHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.handleLocationFailure((Throwable) arg);
    }
}
