/*
 * A single shared Action1 that hands each emitted Throwable to the static
 * UberCabDetailsFragment.logError. No fragment is held, so getInstance returns one INSTANCE.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class UberCabDetailsThrowableLogger implements Action1 {
    private static final UberCabDetailsThrowableLogger INSTANCE = new UberCabDetailsThrowableLogger();

    private UberCabDetailsThrowableLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        UberCabDetailsFragment.logError((Throwable) o);
    }
}
