/*
 * Passes every Throwable it receives to the static OutstationV2FareBreakupFragment.logFareError;
 * the single instance holds no state, so any subscriber may share it.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class FareBreakupErrorAction implements Action1 {
    private static final FareBreakupErrorAction INSTANCE = new FareBreakupErrorAction();

    private FareBreakupErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        OutstationV2FareBreakupFragment.logFareError((Throwable) o);
    }
}
