/*
 * Adapts a raw Location into an Observable that geocodes it, for use with flatMap in
 * getLocationObservable; a single stateless instance is shared.
 */
package com.valvaro.outstationv2.support;

import android.location.Location;

import rx.Observable;
import rx.functions.Func1;

final class OutstationV2LocationObservableFunc implements Func1 {

    private static final OutstationV2LocationObservableFunc INSTANCE = new OutstationV2LocationObservableFunc();

    private OutstationV2LocationObservableFunc() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable call(Object o) {
        // A cold Observable is built, so the geocoding happens only when the flatMap subscribes to
        // it.
        return Observable.create(OutstationV2LocationEmitter.create((Location) o));
    }
}
