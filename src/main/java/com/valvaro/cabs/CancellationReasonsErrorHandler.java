/*
 * Stateless singleton that casts each emitted error to Throwable and passes it to the static
 * CancellationReasonsDialog.logCancelError.
 */
package com.valvaro.cabs;

import rx.functions.Action1;

final class CancellationReasonsErrorHandler implements Action1 {

    private static final CancellationReasonsErrorHandler INSTANCE = new CancellationReasonsErrorHandler();

    private CancellationReasonsErrorHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        CancellationReasonsDialog.logCancelError((Throwable) o);
    }
}
