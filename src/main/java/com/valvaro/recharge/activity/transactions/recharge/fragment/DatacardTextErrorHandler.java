/*
 * Binds one RechargeDatacardFragment to an Action1 that casts each emitted item directly to
 * CharSequence, with no event wrapper, and passes it to the fragment's onAmountChanged.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DatacardTextErrorHandler implements rx.functions.Action1 {

    private final RechargeDatacardFragment fragment;

    private DatacardTextErrorHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDatacardFragment fragment) {
        return new DatacardTextErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onAmountChanged((CharSequence) o);
    }
}
