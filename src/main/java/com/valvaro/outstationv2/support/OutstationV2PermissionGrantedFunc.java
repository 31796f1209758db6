/*
 * Maps the settings answer to the location stream: true reads, geocodes and possibly saves a
 * location, and false emits a single null.
 */
package com.valvaro.outstationv2.support;

import com.zalreto.utilities.volley.userprofile.UserLocation;
import rx.Observable;
import rx.functions.Func1;

final class OutstationV2PermissionGrantedFunc implements Func1 {

    private final OutstationV2LocationHelper helper;

    private OutstationV2PermissionGrantedFunc(OutstationV2LocationHelper helper) {
        this.helper = helper;
    }

    public static Func1 create(OutstationV2LocationHelper helper) {
        return new OutstationV2PermissionGrantedFunc(helper);
    }

    @Override
    public Object call(Object o) {
        // Unboxing the Boolean assumes a non-null value; a null here would throw a
        // NullPointerException.
        boolean locationPermission = (boolean) o;
        return locationPermission
                ? helper.getLocationObservable()
                .doOnNext(OutstationV2LocationSaveAction.create(helper))
                .onErrorResumeNext(OutstationV2LocationErrorFunc.getInstance())
                : Observable.just((UserLocation) null);
    }
}
