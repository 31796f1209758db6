/*
 * Stateless singleton Action1 that casts each item to Throwable and passes it to
 * RechargeDatacardFragment's static logPhoneEditorActionError; every instance() call returns the
 * same shared object.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DatacardThrowableAction implements rx.functions.Action1 {

    private static final DatacardThrowableAction INSTANCE = new DatacardThrowableAction();

    private DatacardThrowableAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RechargeDatacardFragment.logPhoneEditorActionError((Throwable) o);
    }
}
