/*
 * RxJava Action1 that casts each emission to Void and forwards it to onVoidAction on the bound
 * OlaRideBaseDetailsFragment; bind wraps the fragment because the constructor is private.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class RideDetailsVoidAction implements Action1 {

    private final OlaRideBaseDetailsFragment fragment;

    private RideDetailsVoidAction(OlaRideBaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(OlaRideBaseDetailsFragment fragment) {
        return new RideDetailsVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onVoidAction((Void) o);
    }
}
