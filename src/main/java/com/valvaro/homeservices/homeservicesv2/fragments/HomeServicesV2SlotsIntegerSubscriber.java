/*
 * Action1 that passes each emitted Integer to HomeServicesV2SlotsFragment.access$3900 for the
 * fragment held since create.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2SlotsIntegerSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2SlotsFragment fragment;

    private HomeServicesV2SlotsIntegerSubscriber(HomeServicesV2SlotsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2SlotsFragment fragment) {
        return new HomeServicesV2SlotsIntegerSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // A non-Integer emission fails the cast with ClassCastException, while a null emission
        // passes.
        HomeServicesV2SlotsFragment.access$3900(fragment, (Integer) o);
    }
}
