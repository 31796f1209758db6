/*
 * Calls CabsFragment.showContent each time the source emits. The value is cast to Void, so only
 * null passes and the emission acts as a bare signal.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class CabsFragmentVoidAction implements Action1 {
    private final CabsFragment fragment;

    private CabsFragmentVoidAction(CabsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(CabsFragment fragment) {
        return new CabsFragmentVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showContent((Void) o);
    }
}
