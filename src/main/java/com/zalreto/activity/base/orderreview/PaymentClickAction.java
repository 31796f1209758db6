/*
 * Rx action subscribed to the pay button's debounced clicks. Each click that passes the 100 ms
 * debounce calls onPayClicked, and the click value is ignored.
 */
package com.zalreto.activity.base.orderreview;

import rx.functions.Action1;

final class PaymentClickAction implements Action1 {
    private final OrderReviewActivity activity;

    private PaymentClickAction(OrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(OrderReviewActivity activity) {
        return new PaymentClickAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onPayClicked();
    }
}
