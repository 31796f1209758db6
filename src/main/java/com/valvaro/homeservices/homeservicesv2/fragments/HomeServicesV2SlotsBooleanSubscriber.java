/*
 * Action1 that delivers each emitted Boolean to HomeServicesV2SlotsFragment.access$3500 with the
 * fragment captured by create.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2SlotsBooleanSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2SlotsFragment fragment;

    private HomeServicesV2SlotsBooleanSubscriber(HomeServicesV2SlotsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2SlotsFragment fragment) {
        return new HomeServicesV2SlotsBooleanSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // A non-Boolean emission throws ClassCastException here, while null passes.
        HomeServicesV2SlotsFragment.access$3500(fragment, (Boolean) o);
    }
}
