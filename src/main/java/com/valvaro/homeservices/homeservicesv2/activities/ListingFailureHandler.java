/*
 * Adapts the listing activity's handleLocationFailure to an Rx Action1 by casting each emitted
 * value to Throwable. Emissions of any other type fail with ClassCastException.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import rx.functions.Action1;

final class ListingFailureHandler implements Action1 {
    private final HomeServicesV2ListingActivity target;

    private ListingFailureHandler(HomeServicesV2ListingActivity target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesV2ListingActivity target) {
        return new ListingFailureHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.handleLocationFailure((Throwable) arg);
    }
}
