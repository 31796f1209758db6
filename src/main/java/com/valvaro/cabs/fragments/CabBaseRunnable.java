/*
 * Wraps CabBaseFragment.retryBooking as a no-argument Action0, so an Rx pipeline can trigger a
 * booking retry on the bound fragment when it fires.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action0;

final class CabBaseRunnable implements Action0 {
    private final CabBaseFragment fragment;

    private CabBaseRunnable(CabBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 bind(CabBaseFragment fragment) {
        return new CabBaseRunnable(fragment);
    }

    @Override
    public void call() {
        fragment.retryBooking();
    }
}
