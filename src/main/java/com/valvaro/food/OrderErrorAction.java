/*
 * An RxJava Action1 tied to one transactions activity. It casts each error it receives to
 * Throwable and passes it to that activity's onOrdersError; create is the only way to build one.
 */
package com.valvaro.food;

import rx.functions.Action1;

final class OrderErrorAction implements Action1 {
    private final UserFoodTransactionsContactActivity activity;

    private OrderErrorAction(UserFoodTransactionsContactActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(UserFoodTransactionsContactActivity activity) {
        return new OrderErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onOrdersError((Throwable) object);
    }
}
