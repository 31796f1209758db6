package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.Logger;

import i.d.c_2;

/**
 * Shared stateless logger for errors on the cab details event subscription.
 */
final class EventErrorLogAction implements c_2 {
    private static final EventErrorLogAction INSTANCE = new EventErrorLogAction();

    private EventErrorLogAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Logger.log(o);
    }
}
