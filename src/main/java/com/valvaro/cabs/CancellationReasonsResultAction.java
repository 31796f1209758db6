/*
 * RxJava action that treats each emission as a signal. It calls onReasonsResult for the dialog
 * with the value cast to Void.
 */
package com.valvaro.cabs;

import rx.functions.Action1;

final class CancellationReasonsResultAction implements Action1 {

    private final CancellationReasonsDialog dialog;

    private CancellationReasonsResultAction(final CancellationReasonsDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(final CancellationReasonsDialog dialog) {
        return new CancellationReasonsResultAction(dialog);
    }

    @Override
    public void call(final Object o) {
        CancellationReasonsDialog.onReasonsResult(dialog, (Void) o);
    }
}
