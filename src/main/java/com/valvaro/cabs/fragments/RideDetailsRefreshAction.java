/*
 * RxJava Action1 that casts each emission to Void and calls onRefresh on the bound
 * OlaRideBaseDetailsFragment, so every emitted item triggers one refresh.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class RideDetailsRefreshAction implements Action1 {

    private final OlaRideBaseDetailsFragment fragment;

    private RideDetailsRefreshAction(OlaRideBaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(OlaRideBaseDetailsFragment fragment) {
        return new RideDetailsRefreshAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onRefresh((Void) o);
    }
}
