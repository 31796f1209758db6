/*
 * A stateless shared Action1 that sends each emitted Throwable to Logger.log. No fragment is tied
 * in, so getInstance returns the same INSTANCE every time.
 */
package com.valvaro.cabs.fragments;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class GlobalThrowableLogger implements Action1 {
    private static final GlobalThrowableLogger INSTANCE = new GlobalThrowableLogger();

    private GlobalThrowableLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Logger.log((Throwable) o);
    }
}
