/*
 * Triggers CabsFragment.subscribeToDropEvents whenever the source emits. The Void payload carries
 * no data, since the only value a Void reference can hold is null.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class CabsFragmentSecondVoidAction implements Action1 {
    private final CabsFragment fragment;

    private CabsFragmentSecondVoidAction(CabsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(CabsFragment fragment) {
        return new CabsFragmentSecondVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.subscribeToDropEvents((Void) o);
    }
}
