/*
 * Forwards each Boolean emitted to this Action1 into setOptionsEnabled on the bound
 * UberCabDetailsFragment$11 instance. Values of other types fail the cast with ClassCastException.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class UberCabDetailsBooleanAction implements Action1 {
    private final UberCabDetailsFragment$11 fragment;

    private UberCabDetailsBooleanAction(UberCabDetailsFragment$11 fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(UberCabDetailsFragment$11 fragment) {
        return new UberCabDetailsBooleanAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.setOptionsEnabled((Boolean) o);
    }
}
