package com.valvaro.cabs.fragments;

import i.d.c_2;

/**
 * Forwards each Integer delivered to call into onAnimationStateChanged on the bound fragment.
 */
final class CabBaseIntegerAction implements c_2 {
    private final CabBaseFragment fragment;

    private CabBaseIntegerAction(CabBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 bind(CabBaseFragment fragment) {
        return new CabBaseIntegerAction(fragment);
    }

    @Override
    public void call(Object o) {
        // A non-Integer payload throws ClassCastException at this cast.
        fragment.onAnimationStateChanged((Integer) o);
    }
}
