/*
 * Action1 that forwards each emitted HomeServicesV2SelectedTimeModel, with the fragment captured
 * at creation, to HomeServicesV2SlotsFragment.access$4000.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SelectedTimeModel;

final class HomeServicesV2SlotsTimeSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2SlotsFragment fragment;

    private HomeServicesV2SlotsTimeSubscriber(HomeServicesV2SlotsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2SlotsFragment fragment) {
        return new HomeServicesV2SlotsTimeSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // An emission of any other type throws ClassCastException before access$4000 is reached,
        // while a null emission passes the cast.
        HomeServicesV2SlotsFragment.access$4000(fragment, (HomeServicesV2SelectedTimeModel) o);
    }
}
