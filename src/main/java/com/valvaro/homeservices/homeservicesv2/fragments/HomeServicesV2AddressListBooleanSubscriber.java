/*
 * RxJava Action1 that forwards each emitted Boolean, along with the fragment captured by create,
 * to HomeServicesV2AddressListFragment.access$2400.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2AddressListBooleanSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2AddressListFragment fragment;

    private HomeServicesV2AddressListBooleanSubscriber(HomeServicesV2AddressListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2AddressListFragment fragment) {
        return new HomeServicesV2AddressListBooleanSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // An emission that is not a Boolean throws ClassCastException here, while a null passes
        // the cast.
        HomeServicesV2AddressListFragment.access$2400(fragment, (Boolean) o);
    }
}
