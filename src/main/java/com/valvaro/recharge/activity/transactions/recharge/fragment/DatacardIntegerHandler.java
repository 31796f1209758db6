/*
 * Binds one RechargeDatacardFragment to an Action1 that casts each emitted item to Integer and
 * passes it to the fragment's onTabSelected; an item of any other type throws ClassCastException.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DatacardIntegerHandler implements rx.functions.Action1 {

    private final RechargeDatacardFragment fragment;

    private DatacardIntegerHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDatacardFragment fragment) {
        return new DatacardIntegerHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onTabSelected((Integer) o);
    }
}
