/*
 * Action1 that passes each emission, cast to Void, to HomeServicesV2SlotsFragment.access$3400 with
 * the captured fragment.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2SlotsVoidSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2SlotsFragment fragment;

    private HomeServicesV2SlotsVoidSubscriber(HomeServicesV2SlotsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2SlotsFragment fragment) {
        return new HomeServicesV2SlotsVoidSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // Only null passes the Void cast; any non-null value throws ClassCastException.
        HomeServicesV2SlotsFragment.access$3400(fragment, (Void) o);
    }
}
