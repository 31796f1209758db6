/*
 * Sends each Throwable received to the static OutstationV2FareBreakupFragment.logHeaderError,
 * through one shared instance that holds no state.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class FareBreakupFailureAction implements Action1 {

    private static final FareBreakupFailureAction INSTANCE = new FareBreakupFailureAction();

    private FareBreakupFailureAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        OutstationV2FareBreakupFragment.logHeaderError((Throwable) o);
    }
}
