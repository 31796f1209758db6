/*
 * Calls UberCabDetailsFragment.fetchBookingOptions each time the source emits. The Void cast
 * admits only null, so the emission is a bare trigger.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class UberCabDetailsRefreshAction implements Action1 {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsRefreshAction(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsRefreshAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.fetchBookingOptions((Void) o);
    }
}
