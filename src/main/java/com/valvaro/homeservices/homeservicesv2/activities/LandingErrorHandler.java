/*
 * Forwards each emitted value to the landing activity's handleCachedLocationError as a Throwable.
 * A value of any other type fails the cast before the activity sees it.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import rx.functions.Action1;

final class LandingErrorHandler implements Action1 {
    private final HomeServicesV2LandingActivity target;

    private LandingErrorHandler(HomeServicesV2LandingActivity target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesV2LandingActivity target) {
        return new LandingErrorHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.handleCachedLocationError((Throwable) arg);
    }
}
