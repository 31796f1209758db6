/*
 * Feeds each CabAuthParams emitted to this Action1 into UberCabDetailsFragment.launchUberLogin on
 * the bound fragment. A value of any other type fails the cast with ClassCastException.
 */
package com.valvaro.cabs.fragments;

import modularity.cabs.CabAuthParams;

import rx.functions.Action1;

final class UberCabDetailsAuthAction implements Action1 {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsAuthAction(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsAuthAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.launchUberLogin((CabAuthParams) o);
    }
}
