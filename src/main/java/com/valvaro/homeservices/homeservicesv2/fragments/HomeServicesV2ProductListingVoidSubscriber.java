/*
 * Action1 that forwards each emission, cast to Void, to
 * HomeServicesV2ProductListingFragment.access$3200 with the captured fragment.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2ProductListingVoidSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2ProductListingFragment fragment;

    private HomeServicesV2ProductListingVoidSubscriber(HomeServicesV2ProductListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2ProductListingFragment fragment) {
        return new HomeServicesV2ProductListingVoidSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // Only null satisfies the Void cast; any non-null emission throws ClassCastException.
        HomeServicesV2ProductListingFragment.access$3200(fragment, (Void) o);
    }
}
