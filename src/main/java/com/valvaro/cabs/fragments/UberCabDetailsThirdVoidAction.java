package com.valvaro.cabs.fragments;

import i.d.c_2;

/**
 * Forwards each Void emission to refreshContent on the bound fragment; the value carries no data.
 */
final class UberCabDetailsThirdVoidAction implements c_2 {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsThirdVoidAction(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsThirdVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        // The Void cast succeeds only for null.
        fragment.refreshContent((Void) o);
    }
}
