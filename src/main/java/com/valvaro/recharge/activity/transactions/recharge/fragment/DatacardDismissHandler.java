/*
 * Adapts RechargeDatacardFragment.onCircleClicked to an RxJava Action1, casting each emitted item
 * to Void, as click streams emit; any other item type throws ClassCastException.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DatacardDismissHandler implements rx.functions.Action1 {

    private final RechargeDatacardFragment fragment;

    private DatacardDismissHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDatacardFragment fragment) {
        return new DatacardDismissHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onCircleClicked((Void) o);
    }
}
