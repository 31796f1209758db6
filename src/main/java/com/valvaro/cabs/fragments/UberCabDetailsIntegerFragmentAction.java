package com.valvaro.cabs.fragments;

import i.d.c_2;

/**
 * Bound to UberCabDetailsFragment$8; forwards each delivered Integer to its setSelectedSeats
 * method.
 */
final class UberCabDetailsIntegerFragmentAction implements c_2 {
    private final UberCabDetailsFragment$8 fragment;

    private UberCabDetailsIntegerFragmentAction(UberCabDetailsFragment$8 fragment) {
        this.fragment = fragment;
    }

    public static c_2 bind(UberCabDetailsFragment$8 fragment) {
        return new UberCabDetailsIntegerFragmentAction(fragment);
    }

    @Override
    public void call(Object o) {
        // A non-Integer value throws ClassCastException; null passes through unchanged.
        fragment.setSelectedSeats((Integer) o);
    }
}
