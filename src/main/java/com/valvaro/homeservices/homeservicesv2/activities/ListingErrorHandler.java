/*
 * Sends each emitted Throwable to the listing activity's handleCachedLocationError. The
 * constructor is private, so instances come only from the static create factory.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import rx.functions.Action1;

final class ListingErrorHandler implements Action1 {
    private final HomeServicesV2ListingActivity target;

    private ListingErrorHandler(HomeServicesV2ListingActivity target) {
        this.target = target;
    }

    public static Action1 create(HomeServicesV2ListingActivity target) {
        return new ListingErrorHandler(target);
    }

    @Override
    public void call(Object arg) {
        target.handleCachedLocationError((Throwable) arg);
    }
}
