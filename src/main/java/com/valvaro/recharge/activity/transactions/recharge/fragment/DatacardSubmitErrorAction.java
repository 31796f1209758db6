/*
 * Stateless singleton Action1 that casts each item to Throwable and passes it to
 * RechargeDatacardFragment's static logProceedError, so it needs no fragment and one instance is
 * reused.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DatacardSubmitErrorAction implements rx.functions.Action1 {

    private static final DatacardSubmitErrorAction INSTANCE = new DatacardSubmitErrorAction();

    private DatacardSubmitErrorAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeDatacardFragment.logProceedError((Throwable) o);
    }
}
