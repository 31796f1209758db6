/*
 * Action1 that hands each emitted HomeServicesV2SaveAddressResponseDataModel to saveAddress on the
 * fragment captured at creation, calling that fragment method directly.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

final class HomeServicesV2AddressListSaveSubscriber
        implements rx.functions.Action1 {
    private final HomeServicesV2AddressListFragment fragment;

    private HomeServicesV2AddressListSaveSubscriber(
            HomeServicesV2AddressListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(
            HomeServicesV2AddressListFragment fragment) {
        return new HomeServicesV2AddressListSaveSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // Any other emission type fails the cast with ClassCastException before saveAddress runs,
        // while a null emission passes through unchanged.
        fragment.saveAddress((HomeServicesV2SaveAddressResponseDataModel) o);
    }
}
