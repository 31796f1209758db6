/*
 * Action1 that forwards each emitted Boolean to HomeServicesV2ListingFragment.access$2400 with the
 * fragment given to create.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2ListingBooleanSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2ListingFragment fragment;

    private HomeServicesV2ListingBooleanSubscriber(HomeServicesV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2ListingFragment fragment) {
        return new HomeServicesV2ListingBooleanSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // A non-Boolean emission fails the cast with ClassCastException, while null passes.
        HomeServicesV2ListingFragment.access$2400(fragment, (Boolean) o);
    }
}
