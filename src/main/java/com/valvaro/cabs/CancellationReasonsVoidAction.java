/*
 * RxJava action that calls onReasonsVoid for its dialog on each emission. It casts the value to
 * Void, which only null can satisfy.
 */
package com.valvaro.cabs;

import rx.functions.Action1;

final class CancellationReasonsVoidAction implements Action1 {

    private final CancellationReasonsDialog dialog;

    private CancellationReasonsVoidAction(final CancellationReasonsDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(final CancellationReasonsDialog dialog) {
        return new CancellationReasonsVoidAction(dialog);
    }

    @Override
    public void call(final Object o) {
        CancellationReasonsDialog.onReasonsVoid(dialog, (Void) o);
    }
}
