/*
 * Rx callback subscribed to the saved-address adapter's selection stream. It casts each emitted
 * address and passes it to returnSelectedAddress, which sets the activity result and finishes the
 * screen.
 */
package com.valvaro.homeservices.homeservices.Activities;

import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

import rx.functions.Action1;

final class SavedAddressSelectedCallback implements Action1 {
    private final HomeServicesSavedAddressActivity activity;

    private SavedAddressSelectedCallback(HomeServicesSavedAddressActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(HomeServicesSavedAddressActivity activity) {
        return new SavedAddressSelectedCallback(activity);
    }

    @Override
    public void call(Object o) {
        // Action1 is used raw, so an emission that is not a
        // HomeServicesV2SaveAddressResponseDataModel throws a ClassCastException here.
        activity.returnSelectedAddress((HomeServicesV2SaveAddressResponseDataModel) o);
    }



}
