/*
 * Stateless singleton that hands each emitted Throwable to CancellationReasonsDialog.logFailure.
 * The handler is static and needs no dialog.
 */
package com.valvaro.cabs;

import rx.functions.Action1;

final class CancellationReasonsErrorAction implements Action1 {

    private static final CancellationReasonsErrorAction INSTANCE = new CancellationReasonsErrorAction();

    private CancellationReasonsErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        CancellationReasonsDialog.logFailure((Throwable) o);
    }
}
