/*
 * Rx error action that writes each throwable to the shared logger, with its static type kept as
 * Throwable.
 */
package com.valvaro.flightsv2.fragment;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ThrowableLogCallbackThree implements Action1 {
    /**
     * Built once at class initialization; getInstance always returns it, and it has no fields.
     */
    private static final ThrowableLogCallbackThree INSTANCE = new ThrowableLogCallbackThree();

    private ThrowableLogCallbackThree() {
    }

    public static Action1 getInstance () {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        // Without the Object cast, overload resolution uses the Throwable type; a value of another
        // type makes the cast throw.
        Logger.log((Throwable) obj);
    }
}
