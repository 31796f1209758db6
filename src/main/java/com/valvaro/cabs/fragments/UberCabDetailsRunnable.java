package com.valvaro.cabs.fragments;

import i.d.b_2;

/**
 * Runs hideProgress8 on the bound fragment when a() is invoked; it takes no arguments.
 */
final class UberCabDetailsRunnable implements b_2 {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsRunnable(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static b_2 bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsRunnable(fragment);
    }

    @Override
    public void a() {
        fragment.hideProgress8();
    }
}
