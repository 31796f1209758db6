/*
 * Calls UberCabDetailsFragment.onSecondActionClicked on every emission. The payload is cast to
 * Void, which only null satisfies, so no data reaches the fragment.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class UberCabDetailsSecondVoidAction implements Action1 {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsSecondVoidAction(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsSecondVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onSecondActionClicked((Void) o);
    }
}
