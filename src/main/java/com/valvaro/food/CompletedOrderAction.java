/*
 * An RxJava Action1 tied to one transactions activity: each emitted item is cast to a
 * completed-order details response and passed to that activity's onOrdersLoaded. Instances are
 * built only through create.
 */
package com.valvaro.food;

import com.zalreto.utilities.volley.transaction.UserCompletedOrderDetailsResponse;

import rx.functions.Action1;

final class CompletedOrderAction implements Action1 {
    private final UserFoodTransactionsContactActivity activity;

    private CompletedOrderAction(UserFoodTransactionsContactActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(UserFoodTransactionsContactActivity activity) {
        return new CompletedOrderAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onOrdersLoaded((UserCompletedOrderDetailsResponse) object);
    }
}
