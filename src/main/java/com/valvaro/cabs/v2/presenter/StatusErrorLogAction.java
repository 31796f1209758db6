package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.Logger;

import i.d.c_2;

/**
 * Shared stateless logger for errors on the sticky status subscription.
 */
final class StatusErrorLogAction implements c_2 {
    private static final StatusErrorLogAction INSTANCE = new StatusErrorLogAction();

    private StatusErrorLogAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }
    @Override
    public void call(Object o) {
        Logger.log(o);
    }
}
