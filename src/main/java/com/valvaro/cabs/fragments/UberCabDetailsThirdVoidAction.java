/*
 * Triggers UberCabDetailsFragment.refreshContent on every emission. The Void cast lets only null
 * through, so the value serves purely as a signal.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class UberCabDetailsThirdVoidAction implements Action1 {
    private final UberCabDetailsFragment fragment;

    private UberCabDetailsThirdVoidAction(UberCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(UberCabDetailsFragment fragment) {
        return new UberCabDetailsThirdVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.refreshContent((Void) o);
    }
}
