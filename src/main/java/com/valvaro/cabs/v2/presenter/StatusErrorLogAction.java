/*
 * Shared, stateless error callback for the sticky status-event subscription; it logs the error
 * object and does nothing else.
 */
package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class StatusErrorLogAction implements Action1 {
    private static final StatusErrorLogAction INSTANCE = new StatusErrorLogAction();

    private StatusErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }
    @Override
    public void call(Object o) {
        Logger.log(o);
    }
}
