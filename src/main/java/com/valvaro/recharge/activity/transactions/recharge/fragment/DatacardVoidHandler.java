/*
 * Binds one RechargeDatacardFragment to an Action1 that casts each emitted item to Void and calls
 * onContactFetchClicked, fitting a click stream whose items carry no data.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DatacardVoidHandler implements rx.functions.Action1 {

    private final RechargeDatacardFragment fragment;

    private DatacardVoidHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDatacardFragment fragment) {
        return new DatacardVoidHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onContactFetchClicked((Void) o);
    }
}
