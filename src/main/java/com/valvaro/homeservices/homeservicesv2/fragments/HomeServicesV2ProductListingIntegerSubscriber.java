/*
 * Action1 that passes each emitted Integer to HomeServicesV2ProductListingFragment.access$3300 for
 * the fragment captured at creation.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2ProductListingIntegerSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2ProductListingFragment fragment;

    private HomeServicesV2ProductListingIntegerSubscriber(HomeServicesV2ProductListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2ProductListingFragment fragment) {
        return new HomeServicesV2ProductListingIntegerSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // Any other emission type throws ClassCastException here, while a null Integer passes the
        // cast.
        HomeServicesV2ProductListingFragment.access$3300(fragment, (Integer) o);
    }
}
