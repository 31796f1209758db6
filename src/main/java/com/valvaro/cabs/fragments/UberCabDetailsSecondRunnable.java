package com.valvaro.cabs.fragments;

import i.d.b_2;

/**
 * Does the same as UberCabDetailsRunnable; each bind returns a separate instance that calls
 * hideProgress8 from a().
 */
final class UberCabDetailsSecondRunnable implements b_2 {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsSecondRunnable(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static b_2 bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsSecondRunnable(fragment);
    }

    @Override
    public void a() {
        fragment.hideProgress8();
    }
}
