package com.valvaro.cabs.fragments;

import com.zalreto.utilities.Logger;

import i.d.c_2;

/**
 * Stateless singleton that sends any Throwable to Logger.log, so it can be shared across
 * subscriptions.
 */
final class GlobalThrowableLogger implements c_2 {
    private static final GlobalThrowableLogger INSTANCE = new GlobalThrowableLogger();

    private GlobalThrowableLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Logger.log((Throwable) o);
    }
}
