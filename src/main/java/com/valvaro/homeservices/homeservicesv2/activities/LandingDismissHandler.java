/*
 * Adapts the landing activity's dismissProgressDialog to an Rx Action1. Each emitted value is cast
 * to Void, so only null emissions pass without a ClassCastException.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import rx.functions.Action1;

final class LandingDismissHandler implements Action1 {
    private final HomeServicesV2LandingActivity target;

    private LandingDismissHandler(HomeServicesV2LandingActivity target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesV2LandingActivity target) {
        return new LandingDismissHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.dismissProgressDialog((Void) arg);
    }
}
