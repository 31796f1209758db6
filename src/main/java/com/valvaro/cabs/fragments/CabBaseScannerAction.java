/*
 * Routes each ScannerResponse delivered to this Action1 into CabBaseFragment.onBookLaterConfirmed
 * on the bound fragment. Emissions of any other type fail the cast with ClassCastException.
 */
package com.valvaro.cabs.fragments;

import modularity.cabs.ScannerResponse;

import rx.functions.Action1;

final class CabBaseScannerAction implements Action1 {
    private final CabBaseFragment fragment;

    private CabBaseScannerAction(CabBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(CabBaseFragment fragment) {
        return new CabBaseScannerAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onBookLaterConfirmed((ScannerResponse) o);
    }
}
