/*
 * An RxJava Action1 tied to one transactions activity. Each emitted item is cast to
 * OrderDataBean.Order2 and passed, together with the activity, to the static onOrderReceived, so
 * that static method acts on the instance this action was created for.
 */
package com.valvaro.food;

import com.zalreto.data.payment.OrderDataBean;

import rx.functions.Action1;

final class OrderLoadAction implements Action1 {
    private final UserFoodTransactionsContactActivity activity;

    private OrderLoadAction(UserFoodTransactionsContactActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(UserFoodTransactionsContactActivity activity) {
        return new OrderLoadAction(activity);
    }

    @Override
    public void call(Object object) {
        UserFoodTransactionsContactActivity.onOrderReceived(activity, (OrderDataBean.Order2) object);
    }
}
