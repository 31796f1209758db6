package com.valvaro.subscription.dialog;

import i.d.c_2;

final class DismissAction implements c_2{

    private final SubscriptionOrderReviewDialog dialog;

    private DismissAction(SubscriptionOrderReviewDialog dialog) {
        this.dialog = dialog;
    }

    public static c_2 of(SubscriptionOrderReviewDialog dialog) {
        return new DismissAction(dialog);
    }

    @Override
    public void call(Object o) {
        // Dismissal allows state loss so a click that arrives after state has been saved does not
        // throw.
        dialog.dismissAllowingStateLoss();
    }
}
