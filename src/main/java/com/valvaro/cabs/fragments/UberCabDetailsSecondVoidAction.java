package com.valvaro.cabs.fragments;

import i.d.c_2;

/**
 * Forwards each Void emission to onSecondActionClicked; only the arrival of the event matters.
 */
final class UberCabDetailsSecondVoidAction implements c_2 {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsSecondVoidAction(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsSecondVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        // The Void cast succeeds only for null.
        fragment.onSecondActionClicked((Void) o);
    }
}
