/*
 * Shared, stateless error callback for the cab-details event subscription; it only logs whatever
 * error object arrives, so a single instance serves every presenter.
 */
package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class EventErrorLogAction implements Action1 {
    private static final EventErrorLogAction INSTANCE = new EventErrorLogAction();

    private EventErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Logger.log(o);
    }
}
