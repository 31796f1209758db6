/*
 * Forwards each Boolean emitted to this Action1 into setOptionsEnabled on the bound
 * OlaRideBaseDetailsFragment$2 instance. Values of another type fail the cast with
 * ClassCastException.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class OlaRideBaseDetailsBooleanAction implements Action1 {
    private final OlaRideBaseDetailsFragment$2 fragment;

    private OlaRideBaseDetailsBooleanAction(OlaRideBaseDetailsFragment$2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(OlaRideBaseDetailsFragment$2 fragment) {
        return new OlaRideBaseDetailsBooleanAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.setOptionsEnabled((Boolean) o);
    }
}
