/*
 * Passes each String emitted to this Action1 into CabsFragment.loadOffers on the bound fragment,
 * so every new emission triggers another offer load.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class CabsFragmentStringAction implements Action1 {
    private final CabsFragment fragment;

    private CabsFragmentStringAction(CabsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(CabsFragment fragment) {
        return new CabsFragmentStringAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.loadOffers((String) o);
    }
}
