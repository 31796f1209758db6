/*
 * Stateless singleton Action1 that casts each item to Throwable and passes it to
 * RechargeDatacardFragment's static logTabSelectedError; holding no state, one instance serves
 * every subscription.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DatacardErrorAction implements rx.functions.Action1 {

    private static final DatacardErrorAction INSTANCE = new DatacardErrorAction();

    private DatacardErrorAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeDatacardFragment.logTabSelectedError((Throwable) o);
    }
}
