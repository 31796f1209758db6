/*
 * Rx action that ignores its emitted value and dismisses the given review dialog with
 * dismissAllowingStateLoss, so it can run even after state is saved.
 */
package com.valvaro.subscription.dialog;

import rx.functions.Action1;

final class DismissAction implements Action1{

    private final SubscriptionOrderReviewDialog dialog;

    private DismissAction(SubscriptionOrderReviewDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 of(SubscriptionOrderReviewDialog dialog) {
        return new DismissAction(dialog);
    }

    @Override
    public void call(Object o) {
        dialog.dismissAllowingStateLoss();
    }
}
