/*
 * Action1 that forwards each emitted Boolean to HomeServicesV2ProductListingFragment.access$3400
 * with the fragment given to create.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2ProductListingBooleanSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2ProductListingFragment fragment;

    private HomeServicesV2ProductListingBooleanSubscriber(HomeServicesV2ProductListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2ProductListingFragment fragment) {
        return new HomeServicesV2ProductListingBooleanSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // A non-Boolean value throws ClassCastException at this cast, while a null value passes.
        HomeServicesV2ProductListingFragment.access$3400(fragment, (Boolean) o);
    }
}
