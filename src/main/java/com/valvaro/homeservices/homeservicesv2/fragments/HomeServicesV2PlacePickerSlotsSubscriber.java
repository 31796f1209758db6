/*
 * Action1 that captures a fragment and a HomeServicesV2Helper at creation and passes both, with
 * each emitted HomeServicesV2Slots, to HomeServicesV2PlacePickerFragment.access$2400.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots;

final class HomeServicesV2PlacePickerSlotsSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2PlacePickerFragment fragment;
    private final HomeServicesV2Helper helper;

    private HomeServicesV2PlacePickerSlotsSubscriber(HomeServicesV2PlacePickerFragment fragment, HomeServicesV2Helper helper) {
        this.fragment = fragment;
        this.helper = helper;
    }

    public static rx.functions.Action1 create(HomeServicesV2PlacePickerFragment fragment, HomeServicesV2Helper helper) {
        return new HomeServicesV2PlacePickerSlotsSubscriber(fragment, helper);
    }

    @Override
    public void call(Object o) {
        // The helper is passed through as captured and is never touched by this class. A
        // non-HomeServicesV2Slots emission throws ClassCastException here.
        HomeServicesV2PlacePickerFragment.access$2400(fragment, helper, (HomeServicesV2Slots) o);
    }
}
