/*
 * Rx callback that hands each emitted UserLocation to the add-address activity's static
 * handleLocation method, together with the activity it was created for.
 */
package com.valvaro.homeservices.homeservices.Activities;

import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.functions.Action1;

final class AddAddressLocationCallback implements Action1 {
    private final HomeServicesAddAddressActivity activity;

    private AddAddressLocationCallback(HomeServicesAddAddressActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(HomeServicesAddAddressActivity activity) {
        return new AddAddressLocationCallback(activity);
    }

    @Override
    public void call(Object o) {
        // Action1 is used raw, so an emitted value that is not a UserLocation fails this cast with
        // a ClassCastException.
        HomeServicesAddAddressActivity.handleLocation(activity, (UserLocation) o);
    }



}
