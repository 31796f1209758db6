/*
 * Rx error action that writes each throwable to the shared logger through its Object-taking
 * overload.
 */
package com.valvaro.flightsv2.fragment;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ThrowableLogCallbackOne implements Action1 {
    /**
     * Built once at class initialization; getInstance always returns it, and it has no fields.
     */
    private static final ThrowableLogCallbackOne INSTANCE = new ThrowableLogCallbackOne();

    private ThrowableLogCallbackOne() {
    }

    public static Action1 getInstance () {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        // The cast to Object makes the compiler pick a Logger.log overload for Object, not one
        // declared for Throwable.
        Logger.log((Object) (Throwable) obj);
    }
}
