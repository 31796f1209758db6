/*
 * An Action1 bound to one RechargeDatacardFragment that casts each received value to Integer and
 * passes it to the fragment's onProceedSelected. It handles emitted values rather than errors.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import rx.functions.Action1;

final class DatacardIntegerErrorHandler implements Action1 {

    private final RechargeDatacardFragment fragment;

    private DatacardIntegerErrorHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeDatacardFragment fragment) {
        return new DatacardIntegerErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        // Any argument that is not an Integer fails here with ClassCastException before the
        // fragment is called.
        fragment.onProceedSelected((Integer) o);
    }
}
