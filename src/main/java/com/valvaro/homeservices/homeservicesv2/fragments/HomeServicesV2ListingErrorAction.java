/*
 * Stateless Action1 that hands each emitted Throwable to
 * HomeServicesV2ListingFragment.ignoreError; because it captures no fragment, the single INSTANCE
 * is shared by every caller.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2ListingErrorAction implements rx.functions.Action1 {
    private static final HomeServicesV2ListingErrorAction INSTANCE = new HomeServicesV2ListingErrorAction();

    private HomeServicesV2ListingErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Any emission that is not a Throwable throws ClassCastException here.
        HomeServicesV2ListingFragment.ignoreError((Throwable) o);
    }
}
