/*
 * Forwards each Integer emitted to this Action1 into CabBaseFragment.onAnimationStateChanged. The
 * raw Object is cast, so a value of any other type throws ClassCastException.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class CabBaseIntegerAction implements Action1 {
    private final CabBaseFragment fragment;

    private CabBaseIntegerAction(CabBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(CabBaseFragment fragment) {
        return new CabBaseIntegerAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onAnimationStateChanged((Integer) o);
    }
}
