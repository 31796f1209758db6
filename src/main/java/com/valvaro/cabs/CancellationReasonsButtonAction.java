/*
 * RxJava action bound to a dialog and one Button. Each emitted Integer goes to onButtonResult
 * together with that specific button.
 */
package com.valvaro.cabs;

import android.widget.Button;

import rx.functions.Action1;

final class CancellationReasonsButtonAction implements Action1 {

    private final CancellationReasonsDialog dialog;
    private final Button button;

    private CancellationReasonsButtonAction(final CancellationReasonsDialog dialog, final Button button) {
        this.dialog = dialog;
        this.button = button;
    }

    public static Action1 create(final CancellationReasonsDialog dialog, final Button button) {
        return new CancellationReasonsButtonAction(dialog, button);
    }

    @Override
    public void call(final Object o) {
        CancellationReasonsDialog.onButtonResult(dialog,
                button,
                (Integer) o);
    }
}
