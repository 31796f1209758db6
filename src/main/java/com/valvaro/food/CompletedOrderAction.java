package com.valvaro.food;

import com.zalreto.utilities.volley.transaction.UserCompletedOrderDetailsResponse;

import i.d.c_2;

/**
 * Callback that passes a loaded completed-orders response to
 * UserFoodTransactionsContactActivity.onOrdersLoaded for the held activity.
 */
final class CompletedOrderAction implements c_2 {
    private final UserFoodTransactionsContactActivity activity;

    private CompletedOrderAction(UserFoodTransactionsContactActivity activity) {
        this.activity = activity;
    }

    public static c_2 create(UserFoodTransactionsContactActivity activity) {
        return new CompletedOrderAction(activity);
    }

    @Override
    public void call(Object object) {
        // The stream must emit UserCompletedOrderDetailsResponse; any other type throws on the
        // cast.
        UserFoodTransactionsContactActivity.onOrdersLoaded(activity, (UserCompletedOrderDetailsResponse) object);
    }
}
