/*
 * Passes each String emitted to the held fare breakup fragment's showPolicyDetails. create builds
 * a new action on each call, tied to the given fragment.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class FareBreakupStringAction implements Action1 {

    private final OutstationV2FareBreakupFragment fragment;

    private FareBreakupStringAction(OutstationV2FareBreakupFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2FareBreakupFragment fragment) {
        return new FareBreakupStringAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showPolicyDetails((String) o);
    }
}
