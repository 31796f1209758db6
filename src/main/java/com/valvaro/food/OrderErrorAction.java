package com.valvaro.food;

import i.d.c_2;

/**
 * Error callback that forwards a failure to UserFoodTransactionsContactActivity.onOrdersError for
 * the held activity.
 */
final class OrderErrorAction implements c_2 {
    private final UserFoodTransactionsContactActivity activity;

    private OrderErrorAction(UserFoodTransactionsContactActivity activity) {
        this.activity = activity;
    }

    public static c_2 create(UserFoodTransactionsContactActivity activity) {
        return new OrderErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        UserFoodTransactionsContactActivity.onOrdersError(activity, (Throwable) object);
    }
}
