/*
 * Action1 that hands each emitted ProductModel, with the fragment captured by create, to
 * HomeServicesV2ProductListingFragment.access$2400.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel;

final class HomeServicesV2ProductListingProductSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2ProductListingFragment fragment;

    private HomeServicesV2ProductListingProductSubscriber(HomeServicesV2ProductListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2ProductListingFragment fragment) {
        return new HomeServicesV2ProductListingProductSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // An emission that is not a ProductModel throws ClassCastException before access$2400
        // runs, while a null emission passes.
        HomeServicesV2ProductListingFragment.access$2400(fragment, (ProductModel) o);
    }
}
