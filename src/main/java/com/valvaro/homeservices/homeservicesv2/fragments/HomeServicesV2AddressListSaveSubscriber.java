package com.valvaro.homeservices.homeservicesv2.fragments;

import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

final class HomeServicesV2AddressListSaveSubscriber
        implements i.d.c_2 {
    private final HomeServicesV2AddressListFragment fragment;

    private HomeServicesV2AddressListSaveSubscriber(
            HomeServicesV2AddressListFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(
            HomeServicesV2AddressListFragment fragment) {
        return new HomeServicesV2AddressListSaveSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // Unlike its siblings, this subscriber calls saveAddress directly, which must stay
        // accessible from within the package.
        fragment.saveAddress((HomeServicesV2SaveAddressResponseDataModel) o);
    }
}
