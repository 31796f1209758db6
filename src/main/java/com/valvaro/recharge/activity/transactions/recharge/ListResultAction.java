/*
 * Rx callback that casts each emitted value to a raw List and passes it to the instance method
 * handleListResult of the activity given to create.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import java.util.List;

import rx.functions.Action1;

final class ListResultAction implements Action1 {

    private final RechargeActivityV2 activity;

    private ListResultAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeActivityV2 activity) {
        return new ListResultAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.handleListResult((List) o);
    }
}
