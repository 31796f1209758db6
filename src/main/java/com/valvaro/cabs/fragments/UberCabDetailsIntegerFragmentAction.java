/*
 * Hands each Integer emitted to this Action1 to setSelectedSeats on the bound
 * UberCabDetailsFragment$8 instance. A value of another type fails the cast with
 * ClassCastException.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class UberCabDetailsIntegerFragmentAction implements Action1 {
    private final UberCabDetailsFragment$8 fragment;

    private UberCabDetailsIntegerFragmentAction(UberCabDetailsFragment$8 fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(UberCabDetailsFragment$8 fragment) {
        return new UberCabDetailsIntegerFragmentAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.setSelectedSeats((Integer) o);
    }
}
