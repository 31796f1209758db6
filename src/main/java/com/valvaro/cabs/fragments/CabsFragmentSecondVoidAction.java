package com.valvaro.cabs.fragments;

import i.d.c_2;

/**
 * Calls subscribeToDropEvents once for each Void emission delivered.
 */
final class CabsFragmentSecondVoidAction implements c_2 {
    private final CabsFragment fragment;

    private CabsFragmentSecondVoidAction(CabsFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 bind(CabsFragment fragment) {
        return new CabsFragmentSecondVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        // Repeated emissions mean repeated subscribe calls on the fragment.
        fragment.subscribeToDropEvents((Void) o);
    }
}
