/*
 * Wraps UberCabDetailsFragment.hideProgress8 as a no-argument Action0.
 * UberCabDetailsSecondRunnable makes the identical call, so both end in the same fragment method.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action0;

final class UberCabDetailsRunnable implements Action0 {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsRunnable(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsRunnable(fragment);
    }

    @Override
    public void call() {
        fragment.hideProgress8();
    }
}
