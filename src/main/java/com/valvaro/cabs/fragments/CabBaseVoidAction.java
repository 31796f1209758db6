/*
 * Adapts an RxJava Action1 to CabBaseFragment.onVoidEvent: each emission is cast to Void and
 * passed along with the mode fixed when bind created the action.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

/**
 * Instances come only from bind, since the constructor is private, and the fragment and mode never
 * change afterwards.
 */
final class CabBaseVoidAction implements Action1 {

    private final CabBaseFragment fragment;

    private final int mode;

    private CabBaseVoidAction(CabBaseFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    public static Action1 bind(CabBaseFragment fragment, int mode) {
        return new CabBaseVoidAction(fragment, mode);
    }

    @Override
    public void call(Object o) {
        fragment.onVoidEvent(mode, (Void) o);
    }
}
