package com.valvaro.cabs.fragments;

import modularity.cabs.ScannerResponse;

import i.d.c_2;

/**
 * Hands each delivered ScannerResponse to onBookLaterConfirmed on the bound fragment.
 */
final class CabBaseScannerAction implements c_2 {
    private final CabBaseFragment fragment;

    private CabBaseScannerAction(CabBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 bind(CabBaseFragment fragment) {
        return new CabBaseScannerAction(fragment);
    }

    @Override
    public void call(Object o) {
        // A non-ScannerResponse payload throws ClassCastException at this cast.
        fragment.onBookLaterConfirmed((ScannerResponse) o);
    }
}
