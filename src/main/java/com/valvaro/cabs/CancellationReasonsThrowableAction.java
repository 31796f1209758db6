/*
 * Stateless singleton that casts each emitted error to Throwable and passes it to the static
 * CancellationReasonsDialog.logError.
 */
package com.valvaro.cabs;

import rx.functions.Action1;

final class CancellationReasonsThrowableAction implements Action1 {

    private static final CancellationReasonsThrowableAction INSTANCE = new CancellationReasonsThrowableAction();

    private CancellationReasonsThrowableAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        CancellationReasonsDialog.logError((Throwable) o);
    }
}
