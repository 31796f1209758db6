/*
 * RxJava Action0, which takes no value, that calls dismissProgressDialog on the bound
 * OlaRideBaseDetailsFragment each time it runs, for hooks that pass no argument.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action0;

final class RideDetailsRunAction implements Action0 {

    private final OlaRideBaseDetailsFragment fragment;

    private RideDetailsRunAction(OlaRideBaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 bind(OlaRideBaseDetailsFragment fragment) {
        return new RideDetailsRunAction(fragment);
    }

    @Override
    public void call() {
        fragment.dismissProgressDialog();
    }
}
