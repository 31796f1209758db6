/*
 * Rx callback that passes each emitted save-address response to the add-address activity's static
 * handleSavedAddress method, together with the activity given to create.
 */
package com.valvaro.homeservices.homeservices.Activities;

import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

import rx.functions.Action1;

final class AddAddressSavedCallback implements Action1 {
    private final HomeServicesAddAddressActivity activity;

    private AddAddressSavedCallback(HomeServicesAddAddressActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(HomeServicesAddAddressActivity activity) {
        return new AddAddressSavedCallback(activity);
    }

    @Override
    public void call(Object o) {
        // The raw Action1 gives no compile-time type check, so any emission other than a
        // HomeServicesV2SaveAddressResponseDataModel throws a ClassCastException here.
        HomeServicesAddAddressActivity.handleSavedAddress(activity, (HomeServicesV2SaveAddressResponseDataModel) o);
    }



}
