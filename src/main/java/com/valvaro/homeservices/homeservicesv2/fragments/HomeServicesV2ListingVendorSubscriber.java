/*
 * Action1 that passes each emitted VendorModel, together with the fragment captured by create, to
 * HomeServicesV2ListingFragment.access$3200.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import com.valvaro.homeservices.homeservicesv2.mvp.model.VendorModel;

final class HomeServicesV2ListingVendorSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2ListingFragment fragment;

    private HomeServicesV2ListingVendorSubscriber(HomeServicesV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2ListingFragment fragment) {
        return new HomeServicesV2ListingVendorSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // An emission of any other type throws ClassCastException before access$3200 is reached,
        // while a null emission passes the cast.
        HomeServicesV2ListingFragment.access$3200(fragment, (VendorModel) o);
    }
}
