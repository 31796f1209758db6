package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.Logger;

import i.d.c_2;

/**
 * Shared stateless logger for errors on the destination stream.
 */
final class LocationErrorLogAction implements c_2 {
    private static final LocationErrorLogAction INSTANCE = new LocationErrorLogAction();

    private LocationErrorLogAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }
    @Override
    public void call(Object o) {
        Logger.log((Throwable) o);
    }
}
