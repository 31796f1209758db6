/*
 * Binds one RechargeDatacardFragment to an Action1 that casts each item to Throwable and forwards
 * it to that fragment's onMobileSeriesError, so it can serve as a subscriber's error callback.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DatacardErrorHandler implements rx.functions.Action1 {

    private final RechargeDatacardFragment fragment;

    private DatacardErrorHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDatacardFragment fragment) {
        return new DatacardErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onMobileSeriesError((Throwable) o);
    }
}
