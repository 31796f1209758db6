/*
 * Action0 that holds a RechargeOrderUpdateActivity and calls its retryOrder each time it runs,
 * taking no value from the stream; instances come only from create.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action0;

final class UpdateActivityRunnable implements Action0 {
    private final RechargeOrderUpdateActivity activity;

    private UpdateActivityRunnable(RechargeOrderUpdateActivity activity) {
        this.activity = activity;
    }

    public static Action0 create(RechargeOrderUpdateActivity activity) {
        return new UpdateActivityRunnable(activity);
    }

    @Override
    public void call() {
        activity.retryOrder();
    }
}
