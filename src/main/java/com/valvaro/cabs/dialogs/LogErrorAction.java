/*
 * A single shared, stateless Rx error callback that casts each received value to Throwable and
 * logs it directly through Logger.log, without involving any dialog.
 */
package com.valvaro.cabs.dialogs;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class LogErrorAction implements Action1 {

    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        Logger.log((Throwable) value);
    }
}
