/*
 * Triggers the landing activity's startLocation on each emission. The argument is cast to Void, so
 * only a null value reaches the method.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import rx.functions.Action1;

final class LandingStartHandler implements Action1 {
    private final HomeServicesV2LandingActivity target;

    private LandingStartHandler(HomeServicesV2LandingActivity target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesV2LandingActivity target) {
        return new LandingStartHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.startLocation((Void) arg);
    }
}
