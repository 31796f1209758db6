/*
 * Action1 that forwards each emission, cast to Void, to HomeServicesV2SearchFragment.access$2400
 * with the captured fragment.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2SearchVoidSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2SearchFragment fragment;

    private HomeServicesV2SearchVoidSubscriber(HomeServicesV2SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2SearchFragment fragment) {
        return new HomeServicesV2SearchVoidSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // Only a null emission passes this cast, and any other value throws ClassCastException.
        HomeServicesV2SearchFragment.access$2400(fragment, (Void) o);
    }
}
