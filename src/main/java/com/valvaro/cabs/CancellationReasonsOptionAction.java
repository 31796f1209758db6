/*
 * RxJava action bound to a dialog and one CancelReason. Each TextInputDialog.TextInputResult it
 * receives goes to onReasonTextInput with that reason.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CancelReason;

import rx.functions.Action1;

final class CancellationReasonsOptionAction implements Action1 {

    private final CancellationReasonsDialog dialog;
    private final CancelReason reason;

    private CancellationReasonsOptionAction(final CancellationReasonsDialog dialog,
                                            final CancelReason reason) {
        this.dialog = dialog;
        this.reason = reason;
    }

    /**
     * Each reason needs its own instance, so every text result is reported with the reason fixed
     * at creation.
     */
    public static Action1 create(final CancellationReasonsDialog dialog,
                                 final CancelReason reason) {
        return new CancellationReasonsOptionAction(dialog, reason);
    }

    @Override
    public void call(final Object o) {
        CancellationReasonsDialog.onReasonTextInput(dialog,
                reason, (TextInputDialog.TextInputResult) o);
    }
}
