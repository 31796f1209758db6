/*
 * Click callback that is bound to one activity and one order. Each event it receives, whose value
 * is ignored, records a pay-click analytics event and then opens the review dialog for the
 * captured order.
 */
package com.valvaro.subscription.activity;

import com.zalreto.data.payment.OrderDataBean;

import rx.functions.Action1;

final class ReviewSuccessAction implements Action1 {
    private final SubscriptionOrderReviewActivity activity;

    private final OrderDataBean bean;

    private ReviewSuccessAction(SubscriptionOrderReviewActivity activity, OrderDataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static Action1 create(SubscriptionOrderReviewActivity activity, OrderDataBean bean) {
        return new ReviewSuccessAction(activity, bean);
    }

    @Override
    public void call(Object ignore) {
        activity.trackPayClick();
        activity.showReviewDialog(bean);
    }
}
