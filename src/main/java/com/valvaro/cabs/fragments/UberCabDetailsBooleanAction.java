package com.valvaro.cabs.fragments;

import i.d.c_2;

/**
 * Bound to UberCabDetailsFragment$11 rather than the fragment, forwarding Boolean values to its
 * setOptionsEnabled.
 */
final class UberCabDetailsBooleanAction implements c_2 {
    private final UberCabDetailsFragment$11 fragment;

    private UberCabDetailsBooleanAction(UberCabDetailsFragment$11 fragment) {
        this.fragment = fragment;
    }

    public static c_2 bind(UberCabDetailsFragment$11 fragment) {
        return new UberCabDetailsBooleanAction(fragment);
    }

    @Override
    public void call(Object o) {
        // A null value passes this cast and reaches setOptionsEnabled as null.
        fragment.setOptionsEnabled((Boolean) o);
    }
}
