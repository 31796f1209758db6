/*
 * Forwards each Integer emitted to this Action1 into
 * UberCabDetailsFragment.handlePaymentMethodPicked on the bound fragment. A value of any other
 * type fails the cast.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class UberCabDetailsIntegerAction implements Action1 {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsIntegerAction(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsIntegerAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.handlePaymentMethodPicked((Integer) o);
    }
}
