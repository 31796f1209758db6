/*
 * RxJava action fixed to a dialog, a CancelReason and an ErrorOption. Each Integer it receives is
 * passed to onOptionSelected after the reason and the option.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CancelReason;
import com.valvaro.cabs.data.ErrorOption;

import rx.functions.Action1;

final class CancellationReasonsSelectAction implements Action1 {

    private final CancellationReasonsDialog dialog;
    private final CancelReason reason;
    private final ErrorOption option;

    private CancellationReasonsSelectAction(final CancellationReasonsDialog dialog,
                                            final CancelReason reason,
                                            final ErrorOption option) {
        this.dialog = dialog;
        this.reason = reason;
        this.option = option;
    }

    /**
     * Arguments come in the order dialog, reason, option, matching the handler call. Each reason
     * and option pair needs its own instance.
     */
    public static Action1 create(final CancellationReasonsDialog dialog,
                                 final CancelReason reason,
                                 final ErrorOption option) {
        return new CancellationReasonsSelectAction(dialog, reason, option);
    }

    @Override
    public void call(final Object o) {
        CancellationReasonsDialog.onOptionSelected(dialog,
                reason, option, (Integer) o);
    }
}
