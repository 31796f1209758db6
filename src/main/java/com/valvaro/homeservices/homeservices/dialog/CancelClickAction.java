/*
 * Click handler for the cancellation dialog. It ignores the value the click stream emits and runs
 * submitCancellation on the dialog it holds, which stays referenced until the subscription is
 * released.
 */
package com.valvaro.homeservices.homeservices.dialog;

import rx.functions.Action1;

final class CancelClickAction implements Action1 {

    private final HomeServicesOrderCancellationDialog dialog;

    private CancelClickAction(HomeServicesOrderCancellationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Object o) {
        dialog.submitCancellation();
    }

    public static CancelClickAction create(HomeServicesOrderCancellationDialog dialog) {
        return new CancelClickAction(dialog);
    }
}
