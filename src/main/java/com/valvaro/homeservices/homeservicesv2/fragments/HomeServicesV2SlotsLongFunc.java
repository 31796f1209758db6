/*
 * Func1 that maps each incoming Long through HomeServicesV2SlotsFragment.access$3600 for the
 * captured fragment and returns whatever that call yields.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2SlotsLongFunc implements rx.functions.Func1 {
    private final HomeServicesV2SlotsFragment fragment;

    private HomeServicesV2SlotsLongFunc(HomeServicesV2SlotsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(HomeServicesV2SlotsFragment fragment) {
        return new HomeServicesV2SlotsLongFunc(fragment);
    }

    @Override
    public Object call(Object o) {
        // The result is returned as-is, without any check or conversion.
        return HomeServicesV2SlotsFragment.access$3600(fragment, (Long) o);
    }
}
