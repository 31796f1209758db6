/*
 * Rx error action that writes each throwable to the shared logger, with its static type kept as
 * Throwable.
 */
package com.valvaro.flightsv2.fragment;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ThrowableLogCallbackTwo implements Action1 {
    /**
     * Built once at class initialization; getInstance always returns it, and it has no fields.
     */
    private static final ThrowableLogCallbackTwo INSTANCE = new ThrowableLogCallbackTwo();

    private ThrowableLogCallbackTwo() {
    }

    public static Action1 getInstance () {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        // Overload resolution uses the Throwable type here; a value of another type makes the cast
        // throw.
        Logger.log((Throwable) obj);
    }
}
