/*
 * Shared completion handler for the booking-animation state stream; it only logs, under the
 * fragment's tag, that the stream has ended.
 */
package com.valvaro.cabs.v2.fragment;

import com.zalreto.utilities.Logger;
import rx.functions.Action0;

final class CompletedAction implements Action0 {
    private static final CompletedAction INSTANCE = new CompletedAction();

    private CompletedAction() {
    }

    public static Action0 create() {
        return INSTANCE;
    }

    @Override
    public void call() {
        Logger.log(BaseCabsDetailsPaymentFragment.TAG, "addBookingAnimationDialogObservable completed ");
    }
}
