/*
 * RxJava Action1 that casts each emitted item to CabAuthParams and passes it to startAuthFlow on
 * the bound OlaRideBaseDetailsFragment; an item of another type throws ClassCastException.
 */
package com.valvaro.cabs.fragments;

import modularity.cabs.CabAuthParams;

import rx.functions.Action1;

final class RideDetailsAuthAction implements Action1 {

    private final OlaRideBaseDetailsFragment fragment;

    private RideDetailsAuthAction(OlaRideBaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(OlaRideBaseDetailsFragment fragment) {
        return new RideDetailsAuthAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.startAuthFlow((CabAuthParams) o);
    }
}
