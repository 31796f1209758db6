/*
 * A stateless singleton Action1 that passes each emitted Throwable to the static
 * CabBaseFragment.logError. No fragment is captured, so one INSTANCE serves every caller.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class CabBaseThrowableLogger implements Action1 {
    private static final CabBaseThrowableLogger INSTANCE = new CabBaseThrowableLogger();

    private CabBaseThrowableLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        CabBaseFragment.logError((Throwable) o);
    }
}
