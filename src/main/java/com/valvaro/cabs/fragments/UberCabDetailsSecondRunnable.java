/*
 * A no-argument Action0 that calls hideProgress8 on the bound UberCabDetailsFragment when invoked.
 * It does exactly what UberCabDetailsRunnable does, so the two are interchangeable.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action0;

final class UberCabDetailsSecondRunnable implements Action0 {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsSecondRunnable(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsSecondRunnable(fragment);
    }

    @Override
    public void call() {
        fragment.hideProgress8();
    }
}
